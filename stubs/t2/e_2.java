// Stands in for Compose text's TextGeometricTransform (obfuscated in the build): horizontal scale
// and skew.
package t2;

public final class e_2 {
    public final float scaleX;
    public final float skewX;

    public e_2(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
