/*
 * Handles a date picked in a DatePickerDialog for one of two targets, chosen by type. Type 0
 * writes the date into an AttendancesFragment's selectedDate and calls onDateChanged; any other
 * type writes it as text into a TextView. target must match the type, or the cast throws
 * ClassCastException.
 */
package app.attendance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.upload.UploadActivity;

import com.google.android.gms.internal.ads.ub1;

public final class DateSelectListener implements DatePickerDialog.OnDateSetListener
{
    public final int type;
    public final Object target;
    
    public DateSelectListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            default: {
                final TextView textView = (TextView)target;
                final int defaultValue = UploadActivity.DEFAULT_INT3;
                ub1.o("$view", (Object)textView);
                final StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append('-');
                // DatePicker months are zero-based, so one is added for display. Nothing is
                // zero-padded: month 0 and day 5 come out as "-1-5" after the year.
                sb.append(month + 1);
                sb.append('-');
                sb.append(dayOfMonth);
                textView.setText((CharSequence)sb.toString());
                break;
            }
            case 0: {
                final AttendancesFragment attendancesFragment = (AttendancesFragment)target;
                final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
                ub1.o("this$0", (Object)attendancesFragment);
                // month passes through unchanged here because Calendar.set also takes zero-based
                // months. onDateChanged must follow so the fragment sees the new date.
                attendancesFragment.selectedDate.set(year, month, dayOfMonth);
                attendancesFragment.onDateChanged();
                break;
            }
        }
    }
}
