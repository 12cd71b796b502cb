// Stands in for Compose graphics' Color (obfuscated in the build): the colour packed in one long
// (an sRGB colour's ARGB in the high 32 bits).
package x1;

public final class h_2 {
    /** The compiler's stability flag. */
    public static final int f = 0;
    /** Color.Unspecified: no colour (the unspecified colour space's id, 16, in the low bits). */
    public static final long e = 16L;
    public final long a;

    public h_2(long a) {
        this.a = a;
    }
}
