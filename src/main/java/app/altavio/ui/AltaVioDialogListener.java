/*
 * Handles the dialog button for one room, with `mode` choosing the action. Mode 0 reads values
 * from the session object `ub1.i` and from `oi_2` to build an `AltaVioRequest` with action
 * "signin". It runs through an `ActionDispatcher` on `IoDispatcher.IO`, and `SignInStateHandler`
 * receives the results for the activity's view model. Any other mode unselects the room and
 * redraws the activity's whole room list.
 */
package app.altavio.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.altavio.AltaVioActivity;
import au.com.dortelio.ui.altavio.AltaVioViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.dispatch.ActionDispatcher;
import app.sync.ApiClientHolder;
import app.sync.AltaVioRequest;

import coroutines.IoDispatcher;

public final class AltaVioDialogListener implements DialogInterface.OnClickListener {
    // 0: sign the staff member in to the room, otherwise: clear the room's selection
    public final int mode;
    public final RoomModel room;
    public final AltaVioActivity activity;

    /**
     * Argument order picks the mode: (room, activity) gives 1, which clears the selection, and
     * (activity, room) gives 0, which signs in. Swapping the arguments therefore changes the
     * behaviour.
     */
    public AltaVioDialogListener(final RoomModel room, final AltaVioActivity activity) {
        this.mode = 1;
        this.room = room;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int mode = this.mode;
        final RoomModel room = this.room;
        final AltaVioActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final int default_FLAGS = AltaVioActivity.DEFAULT_FLAGS;
                ub1.o("this$0", activity);
                final AltaVioViewModel altaVioViewModel = (AltaVioViewModel)activity.viewModel.getValue();
                final String roomId = room.roomId;
                // The name comes from `getRoomName(activity)` rather than straight from a field,
                // so it is resolved against the activity.
                final String roomName = room.getRoomName(activity);
                ub1.o("roomId", roomId);
                ub1.o("roomName", roomName);
                final oi_2 session = ub1.i;
                final String centreId = oi_2.J();
                final String userId = oi_2.Y();
                final String userToken = oi_2.W();
                final String staffName = session.Q();
                final ApiClientHolder apiClientHolder = altaVioViewModel.settings;
                apiClientHolder.getClass();
                ub1.o("staffName", staffName);
                // The fixed action string "signin" and a trailing null are passed along with the
                // room and the session values taken above.
                final AltaVioRequest altaVioRequest = new AltaVioRequest(apiClientHolder, centreId, userId, userToken, staffName, roomId, roomName, "signin", null);
                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(altaVioRequest), IoDispatcher.IO), new SignInStateHandler(altaVioViewModel, null)), com.bumptech.glide.e_2.U(altaVioViewModel));
                return;
            }
            default: {
                final int default_FLAGS = AltaVioActivity.DEFAULT_FLAGS;
                ub1.o("this$0", activity);
                // The flag is cleared before the redraw so that rebinding shows the row unchecked.
                // The listener does not know the row's position, so every row is refreshed.
                room.selected = false;
                final RecyclerView.Adapter adapter = activity.adapter;
                if (adapter == null) {
                    // Throws when the room list has not yet been shown, because `AltaVioCallback`
                    // in mode 0 is what creates the adapter.
                    ub1.c0("adapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public AltaVioDialogListener(final AltaVioActivity activity, final RoomModel room) {
        this.mode = 0;
        this.activity = activity;
        this.room = room;
    }
}
