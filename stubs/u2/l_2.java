// Stands in for Compose unit's TextUnit (obfuscated in the build): a float value (low 32 bits) and
// its type (the bits above) packed in one long.
package u2;

public final class l_2 {
    /** The types: unspecified, sp, em. */
    public static final m_2[] b = {new m_2(0L), new m_2(1L << 32), new m_2(2L << 32)};
    public final long a;

    public l_2(long a) {
        this.a = a;
    }
}
