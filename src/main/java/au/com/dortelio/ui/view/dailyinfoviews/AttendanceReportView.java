package au.com.dortelio.ui.view.dailyinfoviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.domain.model.AttendanceModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly attendance table for one room: a room spinner, then one row per child with the name and
 * one cell per day. The selected room's id is kept in the view's tag, where
 * AttendanceDetailActivity reads it back before each request.
 */
public final class AttendanceReportView extends LinearLayout implements AdapterView.OnItemSelectedListener {
    public final Spinner roomSpinner;
    public final LinearLayout rowsLayout;
    public List<RoomModel> rooms = new ArrayList<>();
    public AdapterView.OnItemSelectedListener roomListener;

    public AttendanceReportView(Context context) {
        this(context, null);
    }

    public AttendanceReportView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        roomSpinner = new Spinner(context);
        rowsLayout = new LinearLayout(context);
        rowsLayout.setOrientation(VERTICAL);
        addView(roomSpinner);
        addView(rowsLayout);
    }

    /**
     * Fills the spinner with the room names. Selecting a room stores its id in the tag first, then
     * hands the selection on to the listener.
     */
    public final void setRooms(List<RoomModel> rooms, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.rooms = rooms;
        this.roomListener = onItemSelectedListener;
        List<String> names = new ArrayList<>();
        for (RoomModel room : rooms) {
            names.add(room.name);
        }
        roomSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
        roomSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setTag(rooms.get(position).id);
        if (roomListener != null) {
            roomListener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        if (roomListener != null) {
            roomListener.onNothingSelected(parent);
        }
    }

    /**
     * Replaces the rows. Each day cell shows the sign-in and sign-out times, empty for a day the
     * child did not attend.
     */
    public final void setDetails(List<ReportModel> details) {
        rowsLayout.removeAllViews();
        for (ReportModel report : details) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = new TextView(getContext());
            name.setText(report.name);
            row.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
            for (AttendanceModel attendance : report.attendances) {
                TextView cell = new TextView(getContext());
                if (attendance.isAttending) {
                    cell.setText(attendance.signInTime + " - " + attendance.signOutTime);
                }
                row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            rowsLayout.addView(row);
        }
    }
}
