/*
 * Receives the settings screen's activity results, with the case chosen by a type fixed at
 * construction. Type 0 takes a permission-request result map and starts the image crop when no
 * entry is false. Any other type takes a CropImageView.CropResult and, when it has no error and
 * yields a file path, hands an UploadPhotoAction for that path and the current user's fields to
 * the view model's chained action calls.
 */
package app.setting.ui;

import au.com.dortelio.ui.setting.SettingViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import com.canhub.cropper.CropImageView;

import app.dispatch.ActionDispatcher;

import java.util.Collection;
import java.util.Map;

import app.sync.MediaRequestFactory;
import sync.UploadPhotoAction;

public final class SettingResultCallback implements androidx.activity.result.ActivityResultCallback {

    /**
     * Selects the result shape: 0 for the permission map, any other value for a crop result.
     */
    public final int type;

    public final SettingFragment fragment;

    public SettingResultCallback(SettingFragment settingFragment, int i) {
        this.type = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {

        boolean proceed;
        int callbackType = this.type;
        SettingFragment settingFragment = this.fragment;
        switch (callbackType) {
            case 0:
                Map it = (Map) obj;
                int i = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                Iterable<Map.Entry> iterable = (Iterable) it.entrySet();
                boolean isCollection = iterable instanceof Collection;
                // Proceed only when every requested permission was granted.
                proceed = true;
                // For an empty map the loop is skipped and proceed stays true, so the crop starts
                // even though nothing was granted.
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    for (Map.Entry entry : iterable) {
                        // Each value is unboxed as a Boolean, so a null value would throw
                        // NullPointerException.
                        if ((Boolean) entry.getValue()) {
                            continue;
                        } else {
                            proceed = false;
                            break;
                        }
                    }
                }
                if (proceed) {
                    settingFragment.startImageCrop();
                    break;
                }
                break;
            default:
                CropImageView.CropResult it2 = (CropImageView.CropResult) obj;
                int defaultValue = SettingFragment.DEFAULT_VALUE;
                ub1.o("this$0", settingFragment);
                // A null error is taken as success; any error ends this case silently.
                proceed = it2.getError() == null;
                if (proceed) {
                    // requireContext throws IllegalStateException if the fragment is not attached;
                    // a null path skips the upload.
                    String uriPath = it2.getUriFilePath(settingFragment.requireContext(), false);
                    if (uriPath != null) {
                        SettingViewModel settingViewModel = settingFragment.getSettingViewModel();
                        // These four values are read in a different order from the one in which
                        // UploadPhotoAction takes them (path, centreAlias, userId, firstName,
                        // email), so any change must keep the positions matched.
                        String userId = oi_2.Y();
                        String email = oi_2.W();
                        String firstName = oi_2.Z();
                        String centreAlias = oi_2.H();
                        MediaRequestFactory mediaRequestFactory = settingViewModel.settingDao;
                        mediaRequestFactory.getClass();
                        ub1.o("centreAlias", centreAlias);
                        // Same chain shape as the add-account login in SettingClickListener,
                        // except that results go to a SettingFlowCollector rather than a
                        // SettingStateCollector.
                        com.bumptech.glide.c_2.H(
                                com.bumptech.glide.c_2.K(
                                        com.bumptech.glide.c_2.y(
                                                new ActionDispatcher(
                                                        new UploadPhotoAction(
                                                                mediaRequestFactory,
                                                                uriPath,
                                                                centreAlias,
                                                                userId,
                                                                firstName,
                                                                email, null)),
                                        IoDispatcher.IO),
                                new SettingFlowCollector(settingViewModel, null)),
                                com.bumptech.glide.e_2.U(settingViewModel));
                    }
                }
                break;
        }
    }
}
