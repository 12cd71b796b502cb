// Stands in for Compose text's ColorStyle (obfuscated in the build): text painted in one colour
// (a packed Color).
package t2;

public final class b_2 implements d_2 {
    public final long a;

    public b_2(long a) {
        this.a = a;
    }
}
