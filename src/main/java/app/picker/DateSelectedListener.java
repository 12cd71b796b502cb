package app.picker;

import java.util.Date;

/**
 * Told the date a date picker's user chose.
 */
public interface DateSelectedListener {
    void onDateSelected(Date date);
}
