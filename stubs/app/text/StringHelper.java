package app.text;

import java.util.Arrays;
import java.util.Locale;

/**
 * Stands in for the string steps that the optimised build outlined under this name: Kotlin's
 * String plus, String.format(locale, format, *args) over the first count arguments, and the
 * substring that Kotlin's trim ends with.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** first + second. */
    public static String concat(String first, Object second) {
        return first + second;
    }

    /** String.format(locale, format, *args.copyOf(count)); check only names the call. */
    public static String format(Object[] args, int count, Locale locale, String format, String check) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    /** text.subSequence(start, end + offset).toString(). */
    public static String substring(int end, int offset, CharSequence text, int start) {
        return text.subSequence(start, end + offset).toString();
    }
}
