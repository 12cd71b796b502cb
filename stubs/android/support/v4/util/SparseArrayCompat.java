package android.support.v4.util;

import android.util.SparseArray;

/**
 * Stands in for the support library's SparseArrayCompat, which the calendar view's day cache uses
 * (see android.support.v4.view.ViewPager here): Android's SparseArray holds the values.
 */
public class SparseArrayCompat<E> {
    private final SparseArray<E> values = new SparseArray<>();

    public void put(int key, E value) {
        values.put(key, value);
    }

    public E get(int key) {
        return values.get(key);
    }
}
