// Stands in for CameraX's VideoCapture (not served by the registry): the use case that feeds a
// video output from the camera.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public final class VideoCapture<T extends VideoOutput> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T extends VideoOutput> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    @Override
    public void bind(androidx.camera.core.CameraInfo camera, androidx.camera.core.ViewPort viewPort) {
        super.bind(camera, viewPort);
        if (output instanceof Recorder) {
            ((Recorder) output).camera = camera;
        }
    }

    public T getOutput() {
        return output;
    }
}
