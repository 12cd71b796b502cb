package callbacks;

import android.view.View;

import java.util.Calendar;

import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;

/**
 * The attendance report's week arrows: type 0 steps a week back, any other type a week forward;
 * the report of the new week is loaded.
 */
public final class AttendanceDetailClickListener implements View.OnClickListener {
    public final AttendanceDetailActivity activity;
    public final int type;

    public AttendanceDetailClickListener(AttendanceDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.calendar.add(Calendar.DAY_OF_YEAR, type == 0 ? -7 : 7);
        activity.updateDateRange(true);
    }
}
