// Stands in for Compose text's FontWeight (obfuscated in the build): a weight from 1 to 1000.
package o2;

public final class i_2 {
    /** The normal weight, 400. */
    public static final i_2 Y = new i_2(400);
    public final int a;

    public i_2(int a) {
        this.a = a;
    }
}
