/*
 * Hosts a camera, an audio recorder and a gallery as three fragments in separate containers,
 * switched by tab buttons. createBinding reads five boolean intent flags and checks that every
 * required view is in the layout. onInitData hides the video and audio tabs when their flags are
 * off, picks the first tab from the first preselected media item and wires the tab listeners. If
 * every permission for the running API level is already held, it builds the fragments; otherwise
 * it launches the permission request. A tab click runs onTabClicked, then onTabSelected, then
 * switchFragment, which hides two fragments and shows the third; clicks are ignored while a
 * fragment is recording.
 */
package au.com.dortelio.ui.camera;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomImageButton;

import binding.AppContainer;
import app.binding.CameraViewBinding;
import app.binding.ToolbarBinding;

import app.camera.AudioRecordFragment;
import app.camera.CameraClickListener;
import app.camera.CameraFragment;
import app.camera.CameraResultCallback;
import app.camera.CameraRunnable;

import com.google.android.gms.internal.ads.ub1;

import app.ui.common.BaseFragment;

import androidx.core.content.ContextCompat;

import app.gallery.GalleryFragment;

import app.ui.helper.UiHelper;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import res.Ids;
import au.com.dortelio.R;


import app.view.ViewProvider;

import views.ViewFinder;

public final class CameraActivity
    extends Hilt_CameraActivity<AppContainer> {
    public static final int RESULT_CODE = 0;
    public static final int defaultFlag = 0;
    public AudioRecordFragment audioFragment;
    public CameraFragment cameraFragment;
    public GalleryFragment galleryFragment;
    /**
     * Read from the intent in createBinding and passed to the gallery as its "bundle_is_single"
     * argument.
     */
    public boolean fromInjury;
    public boolean returnResult;
    /**
     * Holds the media passed in by the caller. It is null when the extra is missing or, below API
     * 33, when the extra is not an ArrayList; only its first item is read here.
     */
    public List selectedMedia;
    /**
     * The tab button currently shown as selected. onInitData sets it before any listener is
     * attached, and onTabClicked and onTabSelected expect it to be non-null.
     */
    public View selectedTab;
    public boolean showMp3;
    public boolean showPdf;
    public boolean showVideo;
    public final androidx.activity.result.ActivityResultLauncher mediaLauncher;
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;

    public CameraActivity() {
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        // Despite its name, this launcher uses the start-activity-for-result contract, while the
        // permission request goes through mediaLauncher. Both launchers are registered in the
        // constructor because AndroidX requires registration before the activity reaches the
        // started state.
        this.permissionLauncher = registerForActivityResult(resultContract, new CameraResultCallback(this, 0));
        ActivityResultContracts.RequestMultiplePermissions permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
        // onInitData launches this with the permission list for the running API level; the result
        // goes to CameraResultCallback with code 1.
        this.mediaLauncher = registerForActivityResult(permissionsContract, new CameraResultCallback(this, 1));
    }

    /**
     * Builds fresh camera, audio and gallery fragments and adds them in one transaction. Only the
     * camera is left visible, or no fragment is visible when hideCamera is true. onInitData calls
     * this with false once all permissions are held.
     */
    public final void setupFragments(boolean hideCamera) {
        showLoading();
        this.cameraFragment = new CameraFragment();
        this.audioFragment = new AudioRecordFragment();
        int companion = GalleryFragment.COMPANION;
        boolean isSingle = this.fromInjury;
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_is_single", isSingle);
        GalleryFragment galleryFragment = new GalleryFragment();
        // fromInjury is put into the arguments before the gallery is added, so the gallery finds
        // it there when it starts.
        galleryFragment.setArguments(bundle);
        this.galleryFragment = galleryFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored after recreation are removed so only the new instances remain.
        for (String tag : new String[]{"Audio", "Gallery", "Camera"}) {
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                transaction.remove(restored);
            }
        }
        int audioContainerId = Ids.camera_fm_audio;
        AudioRecordFragment audioRecordFragment = this.audioFragment;
        if (audioRecordFragment == null) {
            ub1.c0("fmAudio");
            throw null;
        }
        transaction.add(audioContainerId, audioRecordFragment, "Audio");
        AudioRecordFragment audioRecordFragment2 = this.audioFragment;
        if (audioRecordFragment2 == null) {
            ub1.c0("fmAudio");
            throw null;
        }
        // Audio and gallery are added already hidden, so later tab switches only change visibility
        // and never add fragments again.
        transaction.hide(audioRecordFragment2);
        int galleryContainerId = Ids.camera_fm_gallery;
        GalleryFragment galleryFragment2 = this.galleryFragment;
        if (galleryFragment2 == null) {
            ub1.c0("fmGallery");
            throw null;
        }
        transaction.add(galleryContainerId, galleryFragment2, "Gallery");
        GalleryFragment galleryFragment3 = this.galleryFragment;
        if (galleryFragment3 == null) {
            ub1.c0("fmGallery");
            throw null;
        }
        transaction.hide(galleryFragment3);
        int cameraContainerId = Ids.camera_fm_camera;
        CameraFragment cameraFragment = this.cameraFragment;
        if (cameraFragment == null) {
            ub1.c0("fmCamera");
            throw null;
        }
        transaction.add(cameraContainerId, cameraFragment, "Camera");
        if (hideCamera) {
            CameraFragment cameraFragment2 = this.cameraFragment;
            if (cameraFragment2 == null) {
                ub1.c0("fmCamera");
                throw null;
            }
            transaction.hide(cameraFragment2);
        }
        // commit() throws IllegalStateException if the activity state has already been saved,
        // unlike the commitAllowingStateLoss used by switchFragment.
        transaction.commit();
        // commit only schedules the transaction; CameraRunnable with code 0 runs on the main
        // thread 100 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new CameraRunnable(this, 0), 100L);
    }

    public final void onTabClicked(View view) {
        // A click on the tab that is already selected does nothing.
        if (!view.isSelected()) {
            // Tabs cannot be switched while the camera or the audio fragment is recording
            CameraFragment cameraFragment = this.cameraFragment;
            // A fragment that is still null, because setupFragments has not run yet, counts as not
            // recording.
            if (cameraFragment == null || !cameraFragment.isRecording) {
                AudioRecordFragment audioRecordFragment = this.audioFragment;
                if (audioRecordFragment == null || !audioRecordFragment.isRecording) {
                    // The old tab is deselected before the new one is selected so that one tab
                    // stays selected; onTabSelected then shows the matching fragment.
                    View previousTab = this.selectedTab;
                    ub1.l(previousTab);
                    previousTab.setSelected(false);
                    view.setSelected(true);
                    this.selectedTab = view;
                    onTabSelected();
                }
            }
        }
    }

    /**
     * Maps the selected tab to a fragment number: audio to 3, gallery to 1, and picture and video
     * both to 2. Any other ID does nothing.
     */
    public final void onTabSelected() {
        View view = this.selectedTab;
        ub1.l(view);
        int id = view.getId();
        if (id == Ids.camera_btn_audio) {
            switchFragment(3);
            return;
        }
        if (id == Ids.camera_btn_gallery) {
            switchFragment(1);
            return;
        }
        // Picture and video share the camera fragment. Its video mode follows whether the video
        // button is selected, which onTabClicked has just updated.
        if (id == Ids.camera_btn_picture || id == Ids.camera_btn_video) {
            switchFragment(2);
            CameraFragment cameraFragment = this.cameraFragment;
            if (cameraFragment == null) {
                ub1.c0("fmCamera");
                throw null;
            }
            cameraFragment.isVideoMode = ((AppContainer) getBinding()).cameraBtnVideo.isSelected();
            // Visibility 4 is View.INVISIBLE, which hides a layout but keeps its space, and 0 is
            // View.VISIBLE; exactly one of the capture and video layouts is shown.
            if (cameraFragment.isVideoMode) {
                ViewProvider cameraViewBinding = cameraFragment.binding;
                ub1.l(cameraViewBinding);
                ((CameraViewBinding) cameraViewBinding).captureLayout.setVisibility(4);
                ViewProvider cameraViewBinding2 = cameraFragment.binding;
                ub1.l(cameraViewBinding2);
                ((CameraViewBinding) cameraViewBinding2).videoLayout.setVisibility(0);
            } else {
                ViewProvider cameraViewBinding = cameraFragment.binding;
                ub1.l(cameraViewBinding);
                ((CameraViewBinding) cameraViewBinding).captureLayout.setVisibility(0);
                ViewProvider cameraViewBinding2 = cameraFragment.binding;
                ub1.l(cameraViewBinding2);
                ((CameraViewBinding) cameraViewBinding2).videoLayout.setVisibility(4);
            }
            // Called on every switch to picture or video, after isVideoMode and both layouts have
            // been set.
            cameraFragment.initCameraProvider();
        }
    }

    // 1 shows the gallery, 2 the camera and 3 the audio recorder
    public final void switchFragment(int i) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any value other than 1, 2 or 3 leaves the transaction empty, and the empty transaction
        // is still committed.
        if (i == 1) {
            AudioRecordFragment audioRecordFragment = this.audioFragment;
            if (audioRecordFragment == null) {
                ub1.c0("fmAudio");
                throw null;
            }
            transaction.hide(audioRecordFragment);
            CameraFragment cameraFragment = this.cameraFragment;
            if (cameraFragment == null) {
                ub1.c0("fmCamera");
                throw null;
            }
            transaction.hide(cameraFragment);
            GalleryFragment galleryFragment = this.galleryFragment;
            if (galleryFragment == null) {
                ub1.c0("fmGallery");
                throw null;
            }
            showFragment(galleryFragment, transaction);
        } else if (i == 2) {
            AudioRecordFragment audioRecordFragment2 = this.audioFragment;
            if (audioRecordFragment2 == null) {
                ub1.c0("fmAudio");
                throw null;
            }
            transaction.hide(audioRecordFragment2);
            GalleryFragment galleryFragment2 = this.galleryFragment;
            if (galleryFragment2 == null) {
                ub1.c0("fmGallery");
                throw null;
            }
            transaction.hide(galleryFragment2);
            CameraFragment cameraFragment2 = this.cameraFragment;
            if (cameraFragment2 == null) {
                ub1.c0("fmCamera");
                throw null;
            }
            showFragment(cameraFragment2, transaction);
        } else if (i == 3) {
            GalleryFragment galleryFragment3 = this.galleryFragment;
            if (galleryFragment3 == null) {
                ub1.c0("fmGallery");
                throw null;
            }
            transaction.hide(galleryFragment3);
            CameraFragment cameraFragment3 = this.cameraFragment;
            if (cameraFragment3 == null) {
                ub1.c0("fmCamera");
                throw null;
            }
            transaction.hide(cameraFragment3);
            AudioRecordFragment audioRecordFragment3 = this.audioFragment;
            if (audioRecordFragment3 == null) {
                ub1.c0("fmAudio");
                throw null;
            }
            showFragment(audioRecordFragment3, transaction);
        }
        // commitAllowingStateLoss does not throw when the state has already been saved, but the
        // switch can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final ViewProvider createBinding() {
        // The flags are read here, before onInitData uses showVideo and showMp3; each flag
        // defaults to false when its extra is absent.
        this.fromInjury = getIntent().getBooleanExtra("intent_is_from_injury", false);
        this.showVideo = getIntent().getBooleanExtra("intent_camera_show_video", false);
        this.showPdf = getIntent().getBooleanExtra("intent_camera_show_pdf", false);
        this.showMp3 = getIntent().getBooleanExtra("intent_camera_show_mp3", false);
        this.returnResult = getIntent().getBooleanExtra("intent_camera_return_result", false);
        // Inflated without a parent; the root view is cast to DrawerLayout when the binding is
        // built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        // i always holds the ID of the view just looked up, so the exception below names the view
        // that was missing. For example, a missing camera_fm_gallery leaves i at that ID.
        int i = Ids.camera_btn_audio;
        CustomImageButton customImageButton = (CustomImageButton) ViewFinder.find(i, inflate);
        if (customImageButton != null) {
            i = Ids.camera_btn_gallery;
            CustomImageButton customImageButton2 = (CustomImageButton) ViewFinder.find(i, inflate);
            if (customImageButton2 != null) {
                i = Ids.camera_btn_picture;
                CustomImageButton customImageButton3 = (CustomImageButton) ViewFinder.find(i, inflate);
                if (customImageButton3 != null) {
                    i = Ids.camera_btn_video;
                    CustomImageButton customImageButton4 = (CustomImageButton) ViewFinder.find(i, inflate);
                    if (customImageButton4 != null) {
                        i = Ids.camera_fm_audio;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(i, inflate);
                        if (frameLayout != null) {
                            i = Ids.camera_fm_camera;
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(i, inflate);
                            if (frameLayout2 != null) {
                                i = Ids.camera_fm_gallery;
                                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.find(i, inflate);
                                if (frameLayout3 != null) {
                                    i = Ids.layout_toolbar;
                                    View find = ViewFinder.find(i, inflate);
                                    if (find != null) {
                                        // The toolbar binding is created and then discarded, and
                                        // main_ll_bottom below is only checked for presence;
                                        // neither of them goes into AppContainer.
                                        ToolbarBinding.bind(find);
                                        i = Ids.main_ll_bottom;
                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(i, inflate);
                                        if (linearLayout != null) {
                                            return new AppContainer((DrawerLayout) inflate, customImageButton, customImageButton2, customImageButton3, customImageButton4, frameLayout, frameLayout2, frameLayout3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // 8 is View.GONE, so a hidden tab also gives up its space in the layout.
        if (!this.showVideo) {
            ((AppContainer) getBinding()).cameraBtnVideo.setVisibility(8);
        }
        if (!this.showMp3) {
            ((AppContainer) getBinding()).cameraBtnAudio.setVisibility(8);
        }
        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        // From API 33 the list is read with the typed getter; below that a serializable extra that
        // is not an ArrayList gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            this.selectedMedia = (List) intent.getSerializableExtra("intent_camera_media_selected", ArrayList.class);
        } else {
            Object serializableExtra = intent.getSerializableExtra("intent_camera_media_selected");
            this.selectedMedia = serializableExtra instanceof ArrayList ? (List) serializableExtra : null;
        }
        // The picture tab is the default. It stays selected when the list is null or empty, or
        // when the first item is neither from the gallery nor media.
        this.selectedTab = ((AppContainer) getBinding()).cameraBtnPicture;
        List list = this.selectedMedia;
        if (!(list != null ? list.isEmpty() : true)) {
            List list2 = this.selectedMedia;
            ub1.l(list2);
            MediaModel mediaModel = (MediaModel) list2.get(0);
            // Open the tab that matches the first preselected media item
            if (mediaModel.isGallery) {
                AppContainer appContainer = (AppContainer) getBinding();
                this.selectedTab = appContainer.cameraBtnGallery;
            } else if (mediaModel.isMedia()) {
                // A media item opens the audio tab when detectMediaType reports "audio" for its
                // URL, and the video tab otherwise.
                this.selectedTab = ub1.b(UiHelper.detectMediaType(mediaModel.url), "audio") ? ((AppContainer) getBinding()).cameraBtnAudio : ((AppContainer) getBinding()).cameraBtnVideo;
            }
        }
        View view = this.selectedTab;
        ub1.l(view);
        // The initial tab is only marked selected here; onTabSelected is not called at this point.
        view.setSelected(true);
        ((AppContainer) getBinding()).cameraBtnAudio.setOnClickListener(new CameraClickListener(this, 0));
        ((AppContainer) getBinding()).cameraBtnVideo.setOnClickListener(new CameraClickListener(this, 1));
        ((AppContainer) getBinding()).cameraBtnGallery.setOnClickListener(new CameraClickListener(this, 2));
        ((AppContainer) getBinding()).cameraBtnPicture.setOnClickListener(new CameraClickListener(this, 3));
        // On API 33 and later the list asks for the separate READ_MEDIA_* permissions. On API 29
        // to 32 it asks for external storage plus ACCESS_MEDIA_LOCATION. Older versions ask only
        // for camera, audio and external storage.
        String[] strArr = Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.ACCESS_MEDIA_LOCATION"} : Build.VERSION.SDK_INT >= 29 ? new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION"} : new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        String[] copyOf = Arrays.copyOf(strArr, strArr.length);
        ub1.o("permissions", copyOf);
        boolean allGranted = true;
        for (String str : copyOf) {
            ub1.l(str);
            // 0 is PackageManager.PERMISSION_GRANTED; the loop stops at the first permission that
            // is not held.
            if (ContextCompat.checkSelfPermission(this, str) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            setupFragments(false);
        } else {
            // The whole list is requested again, including permissions already held, and
            // setupFragments is not called on this path.
            this.mediaLauncher.launch(strArr);
        }
    }

    @Override
    public final void showErrorScreen() {
        GalleryFragment galleryFragment = this.galleryFragment;
        if (galleryFragment != null) {
            galleryFragment.showErrorState();
        } else {
            ub1.c0("fmGallery");
            throw null;
        }
    }

    // Adds a show operation for the fragment to the transaction
    public static void showFragment(BaseFragment baseFragment, FragmentTransaction transaction) {
        // show() rejects a fragment already attached to a different FragmentManager with an
        // IllegalStateException; one not attached yet passes.
        transaction.show(baseFragment);
    }
}
