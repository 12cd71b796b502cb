// Stands in for Compose text's Locale (obfuscated in the build): a locale over the platform's.
package q2;

public final class c_2 {
    public final a_2 a;

    public c_2(a_2 a) {
        this.a = a;
    }
}
