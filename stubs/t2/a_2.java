// Stands in for Compose text's BaselineShift (obfuscated in the build): the shift as a fraction of
// the font's ascent.
package t2;

public final class a_2 {
    public final float a;

    public a_2(float a) {
        this.a = a;
    }
}
