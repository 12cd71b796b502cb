// Stands in for Compose graphics' Shadow (obfuscated in the build): colour, offset and blur radius.
package x1;

public final class p_2 {
    /** The compiler's stability flag. */
    public static final int d = 0;
    public final long color;
    public final long offset;
    public final float blurRadius;

    public p_2(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
