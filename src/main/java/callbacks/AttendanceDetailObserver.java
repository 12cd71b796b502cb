package callbacks;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import binding.AttendanceDetailBinding;
import app.ui.common.StateObserver;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;

/**
 * The attendance report screen's two states. Type 0 receives the rooms: they fill the report's
 * room spinner, and picking a room loads its week. Any other type receives that week's rows.
 */
public final class AttendanceDetailObserver extends StateObserver {
    public final AttendanceDetailActivity activity;
    public final int type;

    public AttendanceDetailObserver(AttendanceDetailActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        AttendanceDetailBinding binding = (AttendanceDetailBinding) activity.getBinding();
        switch (type) {
            case 0:
                binding.attendanceReportView.setRooms((List) data, new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        activity.loadAttendance();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                return;
            default:
                binding.attendanceReportView.setDetails((List) data);
        }
    }
}
