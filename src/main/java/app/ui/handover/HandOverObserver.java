/*
 * One observer class serves two streams of the hand-over screen, and the mode set at construction
 * picks which one. Mode 0 takes the list of users and either fills the user spinner or closes the
 * activity. Any other mode takes the submit result and either shows a no-attendance message or
 * shows a thank-you and closes. Both branches run the base StateObserver handler first with the
 * same value.
 */
package app.ui.handover;

import android.widget.Spinner;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.handover.HandOverActivity;

import com.google.android.gms.internal.ads.ub1;

import res.LayoutRes;
import res.StringRes;

import app.binding.HandOverBinding;
import app.norrotia.ui.DailySpinnerAdapter;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import java.util.Collection;
import java.util.List;

public final class HandOverObserver extends StateObserver
{
    public final int mode;
    public final HandOverActivity activity;

    public HandOverObserver(final HandOverActivity activity, final int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(final Object error) {
        switch (this.mode) {
            case 0: {
                // The value is cast according to the mode, so the mode must match what the
                // observed stream emits or the cast fails.
                final List list = (List) error;
                super.onGenericError(list);
                final Collection collection = list;
                // With no users there is nothing to hand over, so the screen closes without
                // building a spinner.
                if (collection == null || collection.isEmpty()) {
                    this.activity.finish();
                }
                else {
                    // The list is stored on the activity first, and the adapter is then built from
                    // that stored field.
                    this.activity.users = list;
                    final DailySpinnerAdapter adapter = new DailySpinnerAdapter(LayoutRes.item_spn_daily, this.activity, this.activity.users);
                    final HandOverActivity activity = this.activity;
                    ((Spinner) ((HandOverBinding) activity.getBinding()).childPicker.userSpinner).setAdapter(adapter);
                }
                return;
            }
            default: {
                final BaseEntity entity = (BaseEntity) error;
                super.onGenericError(entity);
                if (ub1.b(entity != null ? entity.getResult() : null, "no_children_attending")) {
                    // This branch only shows the message, so the activity stays open.
                    final String message = this.activity.getString(StringRes.handover_no_child_attendance);
                    ub1.n("getString(...)", message);
                    UiHelper.showMessage(this.activity, message);
                }
                else {
                    this.activity.showErrorRes(StringRes.thank_you_for_submit_detail);
                    this.activity.finish();
                }
                return;
            }
        }
    }
}
