/*
 * Previews media in one of two modes, picked by the "intent_preview_is_local" extra. In local mode
 * a parcelable MediaModel is shown either as an image or in a VideoView with playback controls,
 * with optional cancel and continue buttons. In the other mode a comma-joined string of media is
 * split and paged through a ViewPager, starting at a given position. Both modes finish the
 * activity when their media extra is missing.
 */
package au.com.dortelio.ui.preview;

import ui.preview.MediaPagerAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import binding.PreviewBinding;
import app.binding.ToolbarBinding;
import app.menu.ClickDispatcher;
import app.medications.ItemClickListener;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import res.IdRes;
import res.LayoutRes;

import androidx.core.content.IntentCompat;

import java.util.Collection;

import json.JsonRequestFactory;

import views.ViewFinder;

public final class PreviewActivity extends Hilt_PreviewActivity<PreviewBinding> {
    public static final int STABLE = 0;

    /**
     * Page index used when "intent_preview_media_post" is absent.
     */
    public static final int defaultPosition = 0;

    @Override
    public final ViewProvider createBinding() {
        View view = getLayoutInflater().inflate(LayoutRes.activity_preview_media, null, false);
        // Seven views are required and each ID is stored before its lookup; if btn_continue is
        // missing, for example, the exception names btn_continue. Only the toolbar and ll_buttons
        // are checked without going into the binding.
        int id = IdRes.btn_cancel;
        CustomClickTextView btnCancel = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
        if (btnCancel != null) {
            id = IdRes.btn_continue;
            CustomClickTextView btnContinue = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (btnContinue != null) {
                id = IdRes.image;
                CustomImageButton image = (CustomImageButton) ViewFinder.findChildViewById(id, view);
                if (image != null) {
                    id = IdRes.layout_toolbar;
                    View toolbar = ViewFinder.findChildViewById(id, view);
                    if (toolbar != null) {
                        ToolbarBinding.bind(toolbar);
                        id = IdRes.ll_buttons;
                        if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                            id = IdRes.video_view;
                            VideoView videoView = (VideoView) ViewFinder.findChildViewById(id, view);
                            if (videoView != null) {
                                id = IdRes.viewpager;
                                ViewPager viewpager = (ViewPager) ViewFinder.findChildViewById(id, view);
                                if (viewpager != null) {
                                    return new PreviewBinding((RelativeLayout) view, btnCancel, btnContinue, image, videoView, viewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // Defaults to false, so an intent without the flag goes to the paged mode below.
        if (getIntent().getBooleanExtra("intent_preview_is_local", false)) {
            // Decides whether the cancel and continue buttons are made visible; false leaves them
            // as the layout sets them.
            final boolean booleanExtra = getIntent().getBooleanExtra("intent_preview_has_button", false);

            final MediaModel mediaModel = ((MediaModel) IntentCompat.getParcelableExtra(getIntent(), "intent_preview_media", MediaModel.class));

            if (mediaModel == null) {
                finish();
                return;
            }

            // Only media that is not a video and for which ub1.b(type, "audio") is false goes to
            // the image view; everything else, audio included, plays in the VideoView.
            if (!mediaModel.isVideo() && !ub1.b(mediaModel.type, "audio")) {
                getBinding().videoView.setVisibility(View.GONE);
                getBinding().image.setVisibility(View.VISIBLE);
                UiHelper.INSTANCE.loadMediaImage(this, getBinding().image, mediaModel, true, false);
            } else {
                getBinding().image.setVisibility(View.GONE);
                getBinding().videoView.setVisibility(View.VISIBLE);
                // The MediaController is anchored to, and drives, the same VideoView that plays
                // the media.
                final MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(getBinding().videoView);
                mediaController.setMediaPlayer(getBinding().videoView);
                getBinding().videoView.setMediaController(mediaController);
                // The model's url is parsed as a URI and playback starts at once.
                getBinding().videoView.setVideoURI(Uri.parse(mediaModel.url));
                getBinding().videoView.start();
                // The controls are shown 100 ms after playback is started, not at once, and stay
                // until hidden.
                getBinding().videoView.postDelayed(() -> mediaController.show(0), 100L);
            }

            if (booleanExtra) {
                getBinding().btnCancel.setVisibility(View.VISIBLE);
                getBinding().btnContinue.setVisibility(View.VISIBLE);

                getBinding().btnCancel.setOnClickListener(new ClickDispatcher(3, this));
                // The continue listener also receives mediaModel, while the cancel listener
                // receives only this activity.
                getBinding().btnContinue.setOnClickListener(new ItemClickListener(8, mediaModel, this));
            }
            // Returning here keeps local mode from falling through into the paged set-up.
            return;
        }

        final String media = getIntent().getStringExtra("intent_preview_media");
        // A missing position extra falls back to defaultPosition, 0.
        final int postion = getIntent().getIntExtra("intent_preview_media_post", defaultPosition);
        // These visibilities are set before the null check, so they change even when the screen
        // then finishes.
        getBinding().videoView.setVisibility(View.GONE);
        getBinding().viewpager.setVisibility(View.VISIBLE);
        if (media == null) {
            finish();
            return;
        }
        // The string is split on commas by JsonRequestFactory.split, and the collection is turned
        // into a String array for the pager adapter.
        final String[] array = (String[]) ((Collection) JsonRequestFactory.split(",", media)).toArray(new String[0]);
        // ViewPager keeps up to three pages alive on each side of the current one.
        getBinding().viewpager.setOffscreenPageLimit(3);
        final PreviewBinding binding = getBinding();
        final FragmentManager supportFragmentManager = getSupportFragmentManager();

        binding.viewpager.setAdapter(new MediaPagerAdapter(supportFragmentManager, array));

        // ViewPager clamps an out-of-range index into the adapter's range, so a too-large position
        // shows the last page.
        getBinding().viewpager.setCurrentItem(postion);
    }
}
