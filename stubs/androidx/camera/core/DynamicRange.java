// Stands in for CameraX's DynamicRange (not served by the registry): the colour range a camera
// records in; this stand-in's camera records standard range only.
package androidx.camera.core;

public final class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange();

    private DynamicRange() {
    }
}
