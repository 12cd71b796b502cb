/*
 * Handles two kinds of result for the not-attending screen, and the mode picks which. Mode 0 gets
 * a child list, puts it in the child spinner and re-selects the child the activity already has
 * chosen. Other modes get an optional string resource id, show it if present and always close the
 * activity.
 */
package app.ui.notattending;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.notattending.NotAttendingActivity;

import com.google.android.gms.internal.ads.ub1;

import res.LayoutRes;

import app.binding.DatePickerBinding;
import app.norrotia.ui.DailySpinnerAdapter;
import app.ui.common.StateObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotAttendingObserver extends StateObserver {
    public final int mode;
    public final NotAttendingActivity activity;

    public NotAttendingObserver(NotAttendingActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object error) {
        NotAttendingActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                List users = (List) error;
                super.onGenericError(users);

                // A null list becomes an empty one, so the spinner still gets an adapter.
                DailySpinnerAdapter adapter = new DailySpinnerAdapter(LayoutRes.item_spn_daily, activity, users == null ? new ArrayList<>() : users);
                ((DatePickerBinding) activity.getBinding()).childSpinner.setAdapter(adapter);
                String childId = activity.getSelectedChildId();
                // Preselection runs only when a child id is set and the list has entries;
                // otherwise the spinner keeps its default row.
                if (childId != null && childId.length() != 0) {
                    Collection c = users;
                    if (c != null && !c.isEmpty()) {
                        int index = 0;
                        Iterator iterator = users.iterator();
                        // The same list backs the adapter, so index follows the spinner rows. For
                        // example, a match on the third user selects row 2. The method returns at
                        // the first match, and if nothing matches the selection is left as it was.
                        while (iterator.hasNext()) {
                            UserModel user = (UserModel) iterator.next();
                            if (ub1.b(user.id, activity.getSelectedChildId())) {
                                ((DatePickerBinding) activity.getBinding()).childSpinner.setSelection(index);
                                return;
                            }
                            index++;
                        }
                    }
                }
                return;
            }
            default: {
                Integer number = (Integer) error;
                super.onGenericError(number);
                if (number != null) {
                    activity.showErrorRes(number.intValue());
                }
                // finish() runs whether or not there was a message to show.
                activity.finish();
                return;
            }
        }
    }
}
