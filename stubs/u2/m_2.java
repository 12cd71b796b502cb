// Stands in for Compose unit's TextUnitType (obfuscated in the build): the type's bits above a
// TextUnit's 32 value bits.
package u2;

public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }
}
