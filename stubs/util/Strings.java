package util;

/** Stands in for the concatenation step that Kotlin inlines and the optimised build outlined here. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
