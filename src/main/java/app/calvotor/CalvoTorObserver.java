/*
 * Reacts to values pushed to CalvoTorFragment. With type 0 it stores the emitted user list and
 * refilters. With any other type it treats the value as a status string, shows a message and
 * redraws the list.
 */
package app.calvotor;

import app.res.StringRes;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.UserModel;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

public final class CalvoTorObserver extends StateObserver {
    /**
     * 0 expects a List<UserModel>; every other value expects a String, so the wrong pairing throws
     * ClassCastException.
     */
    public final int observerType;
    public final CalvoTorFragment fragment;

    public CalvoTorObserver(CalvoTorFragment fragment, int i) {
        super(fragment);
        this.observerType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        switch (observerType) {
            case 0:
                List<UserModel> users = (List<UserModel>) obj;
                super.onGenericError(users);
                // Assigned before applyFilter, which reads fragment.users to build the rows.
                fragment.users = users;
                fragment.applyFilter();
                break;
            default:
                String status = (String) obj;
                super.onGenericError(status);

                // A known sleep status is shown together with the "time recorded" text
                String message = (ub1.b(status, fragment.getString(StringRes.woke)) ||
                        ub1.b(status, fragment.getString(StringRes.sleep)) ||
                        ub1.b(status, fragment.getString(StringRes.rest)) ?
                        status + " " + fragment.getString(StringRes.sleep_time_recorded) :
                        fragment.getString(StringRes.msg_sleep_check_recorded));

                fragment.showMessage(message);
                // Redraws the rows; the list itself is left unchanged.
                fragment.adapter.notifyDataSetChanged();
                break;

        }
    }
}
