/*
 * Reacts to spinner selections on the NorroTia screen, one instance per spinner, with the mode
 * picking the branch. Both branches first clear the current selection. The child branch then moves
 * the calendar to the chosen child and rebuilds the room spinner for that child. The room branch
 * reloads availability only when a room with a non-empty name is chosen.
 */
package app.norrotia.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;

import app.binding.NorroTiaBinding;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final NorroTiaActivity activity;

    public ItemSelectedListener(NorroTiaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 handles the child spinner, any other mode the room spinner.
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int currentMode = this.mode;
        NorroTiaActivity norroTiaActivity = this.activity;
        switch (currentMode) {
            case 0:
                int unsetPosition = NorroTiaActivity.UNSET_POSITION;
                norroTiaActivity.clearSelection(true);
                List list = norroTiaActivity.children;
                // A null children list always ends in an exception here, so the list must be
                // loaded before this spinner reports a selection.
                if (list == null) {
                    ub1.c0("child");
                    throw null;
                }
                // The child is found by the spinner's own selected position, not the position
                // argument, so the spinner's entries must line up index for index with the
                // children list.
                UserModel userModel = (UserModel) list.get(((Spinner) ((NorroTiaBinding) norroTiaActivity.getBinding()).childSection.childSpinner)
                        .getSelectedItemPosition());
                ((NorroTiaBinding) norroTiaActivity.getBinding()).calendarView
                        .setSelectedChildId(userModel.id);
                // The room spinner is rebuilt only after the calendar already holds the new child
                // id.
                norroTiaActivity.setupRoomSpinner(userModel);
                return;
            default:
                int unsetValue = NorroTiaActivity.UNSET_POSITION;
                norroTiaActivity.clearSelection(true);
                RoomModel roomModel = null;
                ArrayAdapter arrayAdapter = norroTiaActivity.roomAdapter;
                if (arrayAdapter != null) {
                    roomModel = (RoomModel) arrayAdapter.getItem(position);
                }
                // A missing adapter, a null item or an empty name such as "" all skip the reload,
                // so selecting such a room leaves availability unloaded.
                if (roomModel != null
                        && roomModel.roomName.length() > 0) {
                    norroTiaActivity.loadAvailability();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores an empty selection.
                return;
            default:
                ub1.o("adapterView", adapterView);
                return;
        }
    }
}
