// Stands in for CameraX's camera selection check (CameraSelector.select, restricted in the
// library): check throws IllegalArgumentException when no camera faces the chosen way.
package selector;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

import java.util.List;

public final class CameraChooser {
    public static final CameraChooser BACK = new CameraChooser(CameraSelector.DEFAULT_BACK_CAMERA);
    public static final CameraChooser FRONT = new CameraChooser(CameraSelector.DEFAULT_FRONT_CAMERA);

    private final CameraSelector selector;

    private CameraChooser(CameraSelector selector) {
        this.selector = selector;
    }

    public void check(List<CameraInfo> cameras) {
        if (selector.filter(cameras).isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
    }
}
