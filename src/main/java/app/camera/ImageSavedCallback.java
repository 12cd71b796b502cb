package app.camera;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

/**
 * Told when a photo taken on the camera screen has been written to the gallery: the photo goes
 * back to the screen that asked for it (intent_injury_media). A failed capture leaves it open.
 */
public final class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraFragment owner;

    public ImageSavedCallback(CameraFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        owner.returnPhoto(outputFileResults.getSavedUri());
    }

    @Override
    public final void onError(ImageCaptureException exception) {
    }
}
