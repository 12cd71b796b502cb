// Stands in for CameraX's Camera (not served by the registry): a camera that use cases are bound
// to.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
