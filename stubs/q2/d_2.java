// Stands in for Compose text's LocaleList (obfuscated in the build): the locales of a text span.
package q2;

import java.util.List;

public final class d_2 {
    public final List<c_2> a;

    public d_2(List<c_2> a) {
        this.a = a;
    }
}
