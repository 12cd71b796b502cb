/*
 * Reacts to a selection on a spinner of the children-attendances screen by asking the activity to
 * reload its attendance list.
 */
package app.attendance.upcoming;

import android.view.View;
import android.widget.AdapterView;

import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;

/**
 * The mode picks a switch branch, but both branches make the same loadAttendances(0) call, so
 * every selection reloads whatever the mode.
 */
public final class AttendanceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ChildrenAttendancesActivity activity;
    public final int mode;


    public AttendanceSpinnerListener(ChildrenAttendancesActivity childrenAttendancesActivity, int mode) {
        this.mode = mode;
        this.activity = childrenAttendancesActivity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        ChildrenAttendancesActivity childrenAttendancesActivity = this.activity;
        switch (mode) {
            case 0:
                int defaultFilterIndex = ChildrenAttendancesActivity.DEFAULT_FILTER_INDEX;
                childrenAttendancesActivity.loadAttendances(0);
                return;
            default:
                int defaultFilterIndex2 = ChildrenAttendancesActivity.DEFAULT_FILTER_INDEX;
                childrenAttendancesActivity.loadAttendances(0);
                return;
        }
    }

    /**
     * Clearing the selection does nothing, so the list on screen stays as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {

    }
}
