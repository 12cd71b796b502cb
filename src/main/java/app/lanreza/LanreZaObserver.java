/*
 * Passes loaded data to LanreZaActivity, and type picks what the data is for: type 0 sets up the
 * room spinner, and any other type builds a mode-0 LanreZaAdapter for the list. onGenericError
 * forwards both types to loadDetails, so the two entry points behave the same. A null list closes
 * the screen for type 0 but leaves the list unchanged for other types.
 */
package app.lanreza;

import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;

import app.binding.ActivityDetailBinding;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class LanreZaObserver extends StateObserver {
    public final int type;
    public final LanreZaActivity activity;

    public LanreZaObserver(LanreZaActivity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object any) {
        switch (this.type) {
            case 0:
                loadDetails((List) any);
                return;
            default:
                loadDetails((List) any);
                return;
        }
    }

    /**
     * The list is raw; type 0 expects rooms and other types expect ReportModel items for the
     * adapter.
     */
    public final void loadDetails(List list) {
        LanreZaActivity lanreZaActivity = this.activity;
        switch (this.type) {
            case 0:
                // type 0 receives the rooms for the spinner
                if (list == null) {
                    // Without rooms the screen cannot go on, so it stops loading and finishes the
                    // activity.
                    lanreZaActivity.hideLoading();
                    lanreZaActivity.finish();
                    return;
                }
                // Stored on the activity so that the spinner and any later code read the same room
                // list.
                lanreZaActivity.rooms = list;
                Spinner spinner = (Spinner) ((ActivityDetailBinding) lanreZaActivity.getBinding()).content.roomSpinner;
                ub1.n("reportListSpnRoom", spinner);
                List rooms = lanreZaActivity.rooms;
                if (rooms == null) {
                    ub1.c0("rooms");
                    throw null;
                }
                UiHelper.setupRoomSpinner(lanreZaActivity, spinner, rooms, -1, new v1_2(2, lanreZaActivity));
                return;
            default:
                // other types receive the bottle details for the list
                super.onGenericError(list);
                if (list != null) {
                    // A new adapter is built on each call and replaces the old one.
                    lanreZaActivity.adapter = new LanreZaAdapter(lanreZaActivity, list);
                    ((ActivityDetailBinding) lanreZaActivity.getBinding()).list.setAdapter(lanreZaActivity.adapter);
                    return;
                }
                return;
        }
    }
}
