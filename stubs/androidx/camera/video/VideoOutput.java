// Stands in for CameraX's VideoOutput (not served by the registry): what a VideoCapture records
// into.
package androidx.camera.video;

public interface VideoOutput {
}
