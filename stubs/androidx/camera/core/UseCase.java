// Stands in for CameraX's UseCase (androidx.camera:camera-core, not served by the registry): a
// job a camera does, bound to one camera at a time by ProcessCameraProvider.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera and view port this use case is bound with; null while unbound. */
    CameraInfo boundCamera;
    ViewPort viewPort;

    /** Called by ProcessCameraProvider when it binds (or, with nulls, unbinds) the use case. */
    public void bind(CameraInfo camera, ViewPort viewPort) {
        this.boundCamera = camera;
        this.viewPort = viewPort;
    }
}
