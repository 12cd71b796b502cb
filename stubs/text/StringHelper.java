package text;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

/**
 * Stands in for the string steps that Kotlin's compiler inlines and the optimised build outlined
 * under this name (util.StringHelper, strings.StringHelper and the other StringHelper names are
 * the same class): String.format over the spread arguments, string concatenation, the substring
 * that ends a trim() loop, StringBuilder starts, and an edit text's text as a String.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** String.format(locale, format, *args) with the first count arguments; check names the call. */
    public static String format(Object[] args, int count, Locale locale, String format, String check) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    /** Another name callers use for newBuilder(first, second). */
    public static StringBuilder builderOf(String first, String second) {
        return newBuilder(first, second);
    }

    public static String concat(Object first, Object second) {
        return first + String.valueOf(second);
    }

    public static String prepend(String prefix, String text) {
        return prefix + text;
    }

    /** text.subSequence(start, end + plus).toString(): what a trim() loop keeps. */
    public static String substring(int end, int plus, String text, int start) {
        return text.subSequence(start, end + plus).toString();
    }

    public static String slice(int end, int plus, String text, int start) {
        return substring(end, plus, text, start);
    }

    public static String subSequence(int end, int plus, String text, int start) {
        return substring(end, plus, text, start);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder createBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String first, int value, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }

    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }

    public static String getText(TextView view) {
        return String.valueOf(view.getText());
    }
}
