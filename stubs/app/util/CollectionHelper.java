package app.util;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stands in for kotlin.collections' sortWith, which the optimised build called under this name.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** list.sortWith(comparator), in place. */
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
