package sellitem;

import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;

import com.google.android.gms.internal.ads.ub1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import loading.LoadingDialogFragment;

import runtime.Unit;

import model.TransferProgress;

/**
 * Function1 that passes the upload progress to the activity's loading view. The result is always Unit.
 */
public final class LoadingStateAction extends Lambda implements Function1 {

    public final int kind;
    public final AddSellItemActivity activity;

    public LoadingStateAction(AddSellItemActivity addSellItemActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = addSellItemActivity;
    }

    /**
     * Both kinds run the same code. If loadingView is null, the branch ends in a throw and never
     * returns, so the view must be set before the first state arrives.
     */
    public final void applyLoadingState(TransferProgress loadingState) {
        switch (this.kind) {
            case 0:
                LoadingDialogFragment loadingDialogFragment = this.activity.loadingView;
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.setLoading(loadingState.isLoading());
                    return;
                } else {
                    ub1.c0("loadingView");
                    throw null;
                }
            default:
                LoadingDialogFragment loadingDialogFragment2 = this.activity.loadingView;
                if (loadingDialogFragment2 != null) {
                    loadingDialogFragment2.setLoading(loadingState.isLoading());
                    return;
                } else {
                    ub1.c0("loadingView");
                    throw null;
                }
        }
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                applyLoadingState((TransferProgress) obj);
                return unit;
            default:
                applyLoadingState((TransferProgress) obj);
                return unit;
        }
    }
}
