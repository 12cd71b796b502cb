// Stands in for TouchImageView's ImageActionState (com.ortiz.touchview, not served by the
// registry), under the name the code uses: what the view is doing with the image right now.
package kn;

public enum ZoomState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
