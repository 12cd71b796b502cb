/*
 * Callers fill the public fields one by one, then display() builds the picker and its dialog from
 * them in a single pass. The date part shows if any of its four flags is set, and the time part if
 * hours or minutes is set. Minimum, maximum and default dates apply only when non-null.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.picker.DateSelectedListener;
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Settings of a date/time picker dialog; display() shows a SingleDateAndTimePicker and hands the
 * picked date to listener on OK.
 */
public final class DateTimePickerDialogBuilder {
    public final Context context;
    public boolean modal;
    public boolean displayDaysOfMonth;
    public boolean displayDays;
    public boolean displayMonths;
    public boolean displayYears;
    public boolean displayHours;
    public boolean displayMinutes;
    public boolean displayAmPm;
    /**
     * Left unset, this is 0, a fully transparent color.
     */
    public int backgroundColor;
    public int mainColor;
    public int firstDayOfWeek;
    public String title;
    public Date defaultDate;
    public Date minDate;
    public Date maxDate;
    public DateSelectedListener listener;

    public DateTimePickerDialogBuilder(Context context) {
        this.context = context;
    }

    public final void display() {
        SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
        picker.setBackgroundColor(backgroundColor);
        picker.datePicker.setVisibility(displayDays || displayDaysOfMonth || displayMonths || displayYears ? View.VISIBLE : View.GONE);
        picker.timePicker.setVisibility(displayHours || displayMinutes ? View.VISIBLE : View.GONE);
        // With displayAmPm false, the time part shows a 24-hour clock.
        picker.timePicker.setIs24HourView(!displayAmPm);
        if (firstDayOfWeek > 0) picker.datePicker.setFirstDayOfWeek(firstDayOfWeek);
        if (minDate != null) picker.datePicker.setMinDate(minDate.getTime());
        if (maxDate != null) picker.datePicker.setMaxDate(maxDate.getTime());
        if (defaultDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(defaultDate);
            // Calendar months count from 0, so March passes 2; HOUR_OF_DAY runs 0 to 23, so 3 pm
            // sets hour 15.
            picker.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            picker.timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }
        // With modal true the dialog cannot be cancelled; Cancel has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setView(picker).setCancelable(!modal)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // listener is read when OK is tapped, not when display() runs, so a later
                    // assignment still counts; if it is null, OK just closes the dialog.
                    if (listener != null) listener.onDateSelected(picker.getDate());
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
