// Stands in for Compose text's PlatformLocale (obfuscated in the build): the platform locale.
package q2;

import java.util.Locale;

public final class a_2 {
    public final Locale a;

    public a_2(Locale a) {
        this.a = a;
    }
}
