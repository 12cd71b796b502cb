/*
 * Reacts to results that StateObserver delivers to the casual detail screen through
 * onGenericError, letting the base class handle each result first. Mode 0 takes a list of bookings
 * and replaces the screen's list adapter with a booking adapter. Any other mode takes a
 * cancellation result and shows a success or failure message.
 */
package app.casual;

import databinding.ActivityCasualDetailBinding;
import norrotia.CasualCancelResult;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.common.StateObserver;

import au.com.dortelio.ui.casualdetail.CasualDetailActivity;

import com.google.android.gms.internal.ads.ub1;

import resources.StringRes;

import java.util.List;

public final class CasualDetailCallback extends StateObserver {
    public final CasualDetailActivity activity;
    public final int mode;

    public CasualDetailCallback(CasualDetailActivity casualDetailActivity, int i) {
        super(casualDetailActivity);
        this.mode = i;
        this.activity = casualDetailActivity;
    }

    @Override
    public final void onGenericError(Object obj) {
        int i = this.mode;
        String format;
        String string;
        CasualDetailActivity casualDetailActivity = this.activity;
        switch (i) {
            case 0:
                List casualDetailResults = (List) obj;
                super.onGenericError(casualDetailResults);
                int defaultPage = CasualDetailActivity.DEFAULT_PAGE;
                ((ActivityCasualDetailBinding) casualDetailActivity.getBinding()).listView.setAdapter(new CasualDetailAdapter(0, casualDetailActivity, casualDetailResults));
                return;
            default:
                CasualCancelResult stateOrNull = (CasualCancelResult) obj;
                super.onGenericError(stateOrNull);
                // A null result counts as a failure. On success the screen result is set to -1
                // (Activity.RESULT_OK), and the result's label is passed with the success text to
                // JsonBuilderUtil.format.
                if (stateOrNull != null && stateOrNull.success) {
                    casualDetailActivity.setResult(-1);
                    string = casualDetailActivity.getString(StringRes.cancel_casual_success);
                    ub1.n("getString(...)", string);
                    format = JsonBuilderUtil.format(new Object[]{stateOrNull.label}, 1, string, "format(format, *args)");
                } else {
                    format = casualDetailActivity.getString(StringRes.cancel_casual_error);
                    ub1.l(format);
                }
                casualDetailActivity.showMessage(format);
                return;
        }
    }
}
