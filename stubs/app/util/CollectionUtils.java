package app.util;

import java.util.List;

import dagger.hilt.internal.Preconditions;
import kotlin.collections.CollectionsKt;

/**
 * Stands in for the helpers that the optimised build gathered under this name: kotlin.collections'
 * toList and Hilt's Preconditions.checkState. Each member hands on to the library.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** items.toList(): a copy the caller's later changes do not reach. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** Preconditions.checkState(expression, message). */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
