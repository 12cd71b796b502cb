// Stands in for Compose text's AnnotatedString (obfuscated in the build): here only its text.
package app.convert2;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
