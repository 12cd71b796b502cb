/*
 * Builds a vertical LinearLayout holding a framework DatePicker and TimePicker. On request it
 * combines their current values into one Date in the device's default time zone.
 */
package au.com.dortelio.ui.view.datetimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker above a time picker; getDate() gives the picked day and time (seconds zero).
 */
public final class SingleDateAndTimePicker extends LinearLayout {
    public final DatePicker datePicker;
    public final TimePicker timePicker;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        addView(datePicker);
        addView(timePicker);
    }

    public final Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so getMonth passes straight through.
        // getHour is 0 to 23 whether or not the picker shows AM/PM.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        // Calendar.getInstance starts at the current instant and set(...) leaves milliseconds
        // alone. Without this line, two calls a moment apart would give unequal Dates.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
