package androidx.media3.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import java.util.List;

import app.binding.BarHorizontalBinding;
import app.casual.CasualDetailAdapter;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.report.attendances.AttendancesActionsKt;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;

/**
 * The OK button of a dialog; kind selects the dialog, and first to fourth are what it captured.
 * 1: the event RSVP (dialog, screen, answer, binding) is sent with the people count chosen in the
 * spinner, and the dialog closes. 3: the attendance list's change of room (dialog, room list,
 * screen, the child) moves the child to the room ticked in the list, and the dialog closes. Other
 * kinds do nothing.
 */
public final class w_2 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public w_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            EventDetailActivity activity = (EventDetailActivity) second;
            int people = Integer.parseInt(((Spinner) ((BarHorizontalBinding) fourth).thirdView).getSelectedItem().toString());
            ((Dialog) first).dismiss();
            activity.showLoading();
            activity.getViewModel().updateRsvp((String) third, activity.event.id, people);
        } else if (kind == 3) {
            RoomModel room = (RoomModel) ((CasualDetailAdapter) second).current;
            UserModel child = (UserModel) ((List<?>) fourth).get(0);
            ((Dialog) first).dismiss();
            AttendancesActionsKt.changeRoom(((AttendancesFragment) third).getViewModel(), child.userId, child.isName, room.isName);
        }
    }
}
