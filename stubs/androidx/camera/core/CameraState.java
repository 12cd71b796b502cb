// Stands in for CameraX's CameraState (not served by the registry): whether a camera is open.
package androidx.camera.core;

public final class CameraState {
    public enum Type { OPEN, CLOSED }

    private final Type type;

    public CameraState(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
