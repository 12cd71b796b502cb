// Stands in for Compose geometry's Offset (obfuscated in the build): x and y packed as float bits
// in one long (x high, y low).
package w1;

public final class c_2 {
    /** The compiler's stability flag. */
    public static final int e = 0;
    /** Offset.Unspecified: both coordinates NaN. */
    public static final long d = 0x7fc000007fc00000L;
    public final long a;

    public c_2(long a) {
        this.a = a;
    }
}
