package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageView;

import app.binding.ParentDetailsBinding;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;

/**
 * The parent's new photo, picked and cropped on the details screen: its file becomes the one
 * pending photo (sent with the next save) and is shown in place of the old one. A failed or
 * cancelled crop changes nothing. kind names the call site and changes nothing.
 */
public final class ImagePickedCallback implements ActivityResultCallback<CropImageView.CropResult> {
    public final int kind;
    public final ParentDetailsActivity activity;

    public ImagePickedCallback(int kind, ParentDetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(CropImageView.CropResult result) {
        if (result == null || result.getError() != null) {
            return;
        }
        String path = result.getUriFilePath(activity, false);
        if (path == null || path.isEmpty()) {
            return;
        }
        activity.pendingItems.clear();
        activity.pendingItems.add(path);
        Glide.with(activity).load(path).into(((ParentDetailsBinding) activity.getBinding()).parentDetailsImvPhoto);
    }
}
