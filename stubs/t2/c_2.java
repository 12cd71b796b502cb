// Stands in for Compose text's TextDecoration (obfuscated in the build): a mask of underline (1)
// and line-through (2).
package t2;

public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
