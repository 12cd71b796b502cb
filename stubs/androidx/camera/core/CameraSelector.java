// Stands in for CameraX's CameraSelector (not served by the registry): picks the cameras that
// face the required way.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    final int lensFacing;

    CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        List<CameraInfo> chosen = new ArrayList<>();
        for (CameraInfo info : cameraInfos) {
            if (info.getLensFacing() == lensFacing) {
                chosen.add(info);
            }
        }
        return chosen;
    }

    public static final class Builder {
        /**
         * A builder that never calls requireLensFacing selects back cameras only in this stub,
         * whereas CameraX's then leaves the lens facing unfiltered.
         */
        private int lensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
