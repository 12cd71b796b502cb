/*
 * Maps the states of a save request onto AddSellItemActivity. A loading state shows the loading
 * view, and either kind of error dismisses it and shows the error. A result dismisses it and, on
 * success, shows a message and closes the screen; kind changes only that success message.
 */
package sellitem;

import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;

import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

public final class SellItemCallback extends StateObserver {

    /**
     * 0 picks the item_will_be_approved message after a save, and any other value picks the
     * updated message.
     */
    public final int kind;
    public final AddSellItemActivity activity;

    public SellItemCallback(AddSellItemActivity addSellItemActivity, int kind) {
        super(addSellItemActivity);
        this.kind = kind;
        this.activity = addSellItemActivity;
    }

    @Override // app.ui.common.StateObserver
    public final void onLoading() {
        switch (this.kind) {
            case 0:
                AddSellItemActivity.showLoading(this.activity);
                return;
            default:
                AddSellItemActivity.showLoading(this.activity);
                return;
        }
    }

    @Override // app.ui.common.StateObserver
    public final void onErrorRes(int resId) {
        switch (this.kind) {
            case 0:
                this.activity.showErrorRes(resId);
                AddSellItemActivity.dismissLoading(this.activity);
                return;
            default:
                this.activity.showErrorRes(resId);
                AddSellItemActivity.dismissLoading(this.activity);
                return;
        }
    }

    @Override // app.ui.common.StateObserver
    public final void onErrorMessage(String str) {
        switch (this.kind) {
            case 0:
                ub1.o("message", str);
                AddSellItemActivity.dismissLoading(this.activity);
                this.activity.showMessage(str);
                return;
            default:
                ub1.o("message", str);
                AddSellItemActivity.dismissLoading(this.activity);
                this.activity.showMessage(str);
                return;
        }
    }

    /**
     * super.onGenericError runs StateObserver's handling rather than the override below, which
     * would call straight back into this method.
     */
    public final void onSaveResult(Boolean bool) {
        switch (this.kind) {
            case 0:
                super.onGenericError(bool);
                AddSellItemActivity.dismissLoading(this.activity);
                // When the check against Boolean.TRUE passes, the success message is shown and the
                // activity finishes; otherwise the screen stays open with loading already
                // dismissed.
                if (ub1.b(bool, Boolean.TRUE)) {
                    this.activity.showErrorRes(StringRes.item_will_be_approved);
                    this.activity.finish();
                    return;
                }
                return;
            default:
                super.onGenericError(bool);
                AddSellItemActivity.dismissLoading(this.activity);
                if (ub1.b(bool, Boolean.TRUE)) {
                    this.activity.showErrorRes(StringRes.updated);
                    this.activity.finish();
                    return;
                }
                return;
        }
    }

    @Override // app.ui.common.StateObserver
    public final void onGenericError(Object obj) {
        // The result arrives as an Object and must be a Boolean or null, or this cast fails.
        Boolean bool = (Boolean) obj;
        switch (this.kind) {
            case 0:
                onSaveResult(bool);
                return;
            default:
                onSaveResult(bool);
                return;
        }
    }
}
