// Stands in for Compose text's platform locale delegate (obfuscated in the build): j() parses a
// BCP 47 language tag.
package q2;

import java.util.Locale;

public final class f_2 {
    public static final f_2 a = new f_2();

    public a_2 j(String languageTag) {
        return new a_2(Locale.forLanguageTag(languageTag));
    }
}
