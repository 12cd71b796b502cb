// Stands in for one of Compose text's string annotations (obfuscated in the build; the verbatim
// text-to-speech one or the URL one): the string it holds.
package app.convert2;

public final class l_2 {
    public final String a;

    public l_2(String a) {
        this.a = a;
    }
}
