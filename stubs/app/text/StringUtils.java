package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stands in for kotlin.text's String helpers that the optimised build gathered under this name:
 * split, equals with ignoreCase and startsWith. Each member hands on to StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** text.split(*delimiters). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** first.equals(second, ignoreCase). */
    public static boolean isEqual(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return isEqual(first, second, ignoreCase);
    }

    /** text.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
