/*
 * Writes the picked hour and minute into the given TextView as zero-padded 24-hour text, so 9 and
 * 5 become "09:05".
 */
package app.upload;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final TextView view;

    public TimeSetListener(TextView view) {
        this.view = view;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // Locale.US keeps ASCII digits whatever the device locale.
        view.setText(String.format(Locale.US, "%02d:%02d", i, i2));
    }
}
