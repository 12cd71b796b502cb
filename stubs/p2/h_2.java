// Stands in for Compose text input's ImeAction (obfuscated in the build): the keyboard action's
// code.
package p2;

public final class h_2 {
    public final int a;

    public h_2(int a) {
        this.a = a;
    }
}
