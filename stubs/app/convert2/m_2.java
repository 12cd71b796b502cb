// Stands in for one of Compose text's string annotations (obfuscated in the build; the URL one or
// the verbatim text-to-speech one): the string it holds.
package app.convert2;

public final class m_2 {
    public final String a;

    public m_2(String a) {
        this.a = a;
    }
}
