package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's split on one delimiter, as the optimised build outlined it: delimiter first. */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(String delimiter, CharSequence text) {
        return StringsKt.split(text, new String[]{delimiter}, false, 0);
    }
}
