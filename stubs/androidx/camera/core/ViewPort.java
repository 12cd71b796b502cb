// Stands in for CameraX's ViewPort (not served by the registry): the aspect ratio and rotation
// that the outputs of a use case group are cropped to.
package androidx.camera.core;

import android.util.Rational;

public final class ViewPort {
    final Rational aspectRatio;
    final int rotation;

    ViewPort(Rational aspectRatio, int rotation) {
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
    }

    public static final class Builder {
        private final Rational aspectRatio;
        private final int rotation;

        public Builder(Rational aspectRatio, int rotation) {
            this.aspectRatio = aspectRatio;
            this.rotation = rotation;
        }

        public ViewPort build() {
            return new ViewPort(aspectRatio, rotation);
        }
    }
}
