/*
 * Observes state for DietaryActivity in one of two modes, chosen by the type given at
 * construction, and both modes route the incoming value to onListChanged as a List. Type 0
 * forwards the list to the base StateObserver, stores it as the activity's rooms and rebuilds the
 * room spinner from it. Any other type stores the list as selectedItems and requests boards
 * through the view model's extraService, collecting the result with DietaryHistoryCollector. In
 * both modes a null list leaves the activity's fields untouched.
 */
package app.dietary;

import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;

import app.binding.RecyclerBinding;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import au.com.dortelio.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class DietaryListObserver extends StateObserver {
    public final int type;
    public final DietaryActivity activity;

    public DietaryListObserver(DietaryActivity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object value) {
        switch (this.type) {
            case 0:
                onListChanged((List) value);
                return;
            default:
                onListChanged((List) value);
                return;
        }
    }

    public final void onListChanged(List list) {
        DietaryActivity dietaryActivity = this.activity;
        switch (this.type) {
            case 0:
                // In this mode the base observer receives the value before the null check, so it
                // is called even for a null list.
                super.onGenericError(list);
                if (list != null) {
                    dietaryActivity.rooms = list;
                    Spinner spn = (Spinner) ((RecyclerBinding) dietaryActivity.getBinding()).reportList.spnRoom;
                    ub1.n("reportListSpnRoom", spn);
                    List rooms = dietaryActivity.rooms;
                    if (rooms == null) {
                        ub1.c0("rooms");
                        throw null;
                    }
                    // The spinner is rebuilt from the whole room list each time a non-null list
                    // arrives.
                    UiHelper.setupSpinner(dietaryActivity, spn, rooms, -1, new v1_2(3, dietaryActivity));
                }
                return;
            default:
                if (list != null) {
                    dietaryActivity.selectedItems = list;
                    DietaryViewModel viewModel = (DietaryViewModel) dietaryActivity.viewModel.getValue();
                    // authUser, centreId and session are read when the list arrives, not when the
                    // observer is created, and are passed to fetchBoards with true.
                    String authUser = oi_2.J();
                    String centreId = oi_2.Y();
                    String session = oi_2.W();
                    com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.extraService.fetchBoards(authUser, centreId, session, true), new DietaryHistoryCollector(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
                }
                return;
        }
    }
}
