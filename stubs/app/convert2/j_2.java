// Stands in for Compose text's TextRange (obfuscated in the build): start (high 32 bits) and end
// (low 32 bits) packed in one long.
package app.convert2;

public final class j_2 {
    /** The compiler's stability flag. */
    public static final int c = 0;
    public final long a;

    public j_2(long a) {
        this.a = a;
    }
}
