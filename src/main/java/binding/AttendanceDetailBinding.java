/*
 * Groups a LinearLayout root, an AttendanceReportView and a nested EditDatePickerBinding, and
 * returns the root from getView.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.dailyinfoviews.AttendanceReportView;

/**
 * Binding of the activity_attendance_detail layout.
 */
public final class AttendanceDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final AttendanceReportView attendanceReportView;
    /**
     * A whole binding rather than a view, so its buttons and date text are reached as
     * layoutLlDate.btnPrevious, tvDate and btnNext.
     */
    public final EditDatePickerBinding layoutLlDate;

    public AttendanceDetailBinding(LinearLayout rootView, AttendanceReportView attendanceReportView,
            EditDatePickerBinding layoutLlDate) {
        this.rootView = rootView;
        this.attendanceReportView = attendanceReportView;
        this.layoutLlDate = layoutLlDate;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
