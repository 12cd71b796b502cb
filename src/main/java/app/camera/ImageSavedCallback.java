package app.camera;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/**
 * Told when a photo taken on the camera screen has been written to the gallery. As with a
 * finished video, the camera fragment then removes itself; a failed capture leaves it open.
 */
public final class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraFragment owner;

    public ImageSavedCallback(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        owner.getParentFragmentManager().beginTransaction().remove(owner).commit();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
    }
}
