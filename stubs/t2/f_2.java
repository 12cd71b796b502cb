// Stands in for Compose text's TextIndent (obfuscated in the build): the first line's and the
// other lines' indents (packed TextUnits).
package t2;

public final class f_2 {
    /** The compiler's stability flag. */
    public static final int c = 0;
    public final long firstLine;
    public final long restLine;

    public f_2(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
