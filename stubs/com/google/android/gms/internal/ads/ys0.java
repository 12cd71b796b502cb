package com.google.android.gms.internal.ads;

import java.util.Objects;

/**
 * Stands in for two helpers that the optimised build outlined from generated code: one step of a
 * data class's hashCode, and a text-and-number concatenation.
 */
public final class ys0 {
    private ys0() {
    }

    /** One hash step: (result + hash of value) * multiplier; a null value counts as 0. */
    public static int v(Object value, int result, int multiplier) {
        return (result + Objects.hashCode(value)) * multiplier;
    }

    /** text followed by the number. */
    public static String w(String text, long number) {
        return text + number;
    }
}
