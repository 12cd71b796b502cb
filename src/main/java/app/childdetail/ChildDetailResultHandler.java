/*
 * Receives results for the child-detail fragment and acts on them: a permission result may start
 * the image cropper, and a crop result may start uploading the new profile photo through the
 * fragment's ChildDetailViewModel.
 */
package app.childdetail;

import androidx.activity.result.ActivityResultCallback;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.childdetail.ChildDetailViewModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.canhub.cropper.CropImageView;

/**
 * One callback class for two result launchers. Type 0 takes a permission-result map, and any other
 * type takes a crop result.
 */
public final class ChildDetailResultHandler implements ActivityResultCallback {

    public final int type;

    public final ChildDetailFragment fragment;

    public ChildDetailResultHandler(ChildDetailFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object p0) {
        int i = this.type;
        ChildDetailFragment this_ = this.fragment;
        switch (i) {
            case 0:
                Map map = (Map) p0;
                int i2 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                Iterable iterable = (Iterable) map.entrySet();
                boolean allGranted = true;
                // An empty map counts as all granted, so the cropper starts. Otherwise the loop
                // stops at the first false value; for example, {CAMERA=true, STORAGE=false} leaves
                // allGranted false and nothing happens.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        // Each value must be a Boolean; a null value would throw on unboxing.
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    this_.launchCropper();
                    return;
                }
                return;
            default:
                CropImageView.CropResult imageResult = (CropImageView.CropResult) p0;
                int i3 = ChildDetailFragment.DEFAULT_PAGE;
                ub1.o("this$0", this_);
                // A crop that reports an error is dropped without feedback.
                if (imageResult.getError() == null) {
                    // The path is read with the fragment's context, which requireContext demands
                    // be attached.
                    String path = imageResult.getUriFilePath(this_.requireContext(), false);
                    // The upload needs a loaded child and a non-empty file path; a null or empty
                    // path ends the branch.
                    if (this_.child != null && path != null && path.length() != 0) {
                        ChildDetailViewModel value = (ChildDetailViewModel) this_.childDetailViewModel.getValue();
                        UserModel child = this_.child;
                        if (child != null) {
                            ub1.o("profilePath", path);
                            // Starts UploadPhotoCoroutine with the view model, the cropped file's
                            // path and the child's userId.
                            ub1.F(com.bumptech.glide.e_2.U(value), null, 0,
                                    new UploadPhotoCoroutine(value, path, child.userId, null), 3);
                            return;
                        } else {
                            ub1.c0("child");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
