/*
 * Callback that reports a selected range as two int values.
 */
package app.calendar;

public interface RangeSelectionListener {
    void onRangeSelected(int first, int second);
}
