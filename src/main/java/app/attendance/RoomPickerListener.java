/*
 * Responds to a dialog click by starting an AttendanceCheckSync for the stored rooms list and
 * checked flag. The room used is the one currently selected in the fragment's room spinner, so
 * getRooms() and the spinner must list rooms in the same order.
 */
package app.attendance;

import android.content.DialogInterface;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.ui.report.attendances.AttendancesViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class RoomPickerListener implements DialogInterface.OnClickListener
{
    public final AttendancesFragment fragment;
    public final List rooms;
    public final boolean checked;
    
    public RoomPickerListener(final AttendancesFragment fragment, final ArrayList rooms, final boolean checked) {
        this.fragment = fragment;
        this.rooms = rooms;
        this.checked = checked;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final List rooms = this.rooms;
        final boolean checked = this.checked;
        final int defaultIndex = AttendancesFragment.DEFAULT_INDEX;
        final AttendancesFragment fragment = this.fragment;
        ub1.o("this$0", (Object)fragment);
        // The spinner position indexes fragment.getRooms(). When nothing is selected, the position
        // is -1 and get fails with an index error.
        final RoomModel roomModel = (RoomModel)fragment.getRooms().get(fragment.getRoomSpinner().getSelectedItemPosition());
        final AttendancesViewModel viewModel = fragment.getViewModel();
        ub1.o("room", (Object)roomModel);
        final oi_2 session = ub1.i;
        final String first = oi_2.Y();
        final String second = oi_2.W();
        final String third = session.Q();
        // Three values read from the session object go into a new AttendanceCheckSync, along with
        // the view model, the rooms, the selected room and the flag. ub1.F receives that object
        // together with a value derived from the view model.
        ub1.F(com.bumptech.glide.e_2.U(viewModel), null, 0, new AttendanceCheckSync(viewModel, first, second, third, rooms, roomModel, checked, null), 3);
    }
}
