/*
 * Handles pull-to-refresh on the BranoTor list: it clears the spinner at once and asks the
 * screen's view model to reload the summary for the post id given at construction.
 */
package app.branotor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.branotor.list.BranoTorViewModel;

import com.google.android.gms.internal.ads.ub1;

public final class BranoTorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BranoTorActivity activity;
    public final String postId;

    public BranoTorRefreshListener(BranoTorActivity activity, String str) {
        this.activity = activity;
        this.postId = str;
    }

    @Override
    public void onRefresh() {
        int i = BranoTorActivity.DEFAULT_INDEX;
        BranoTorActivity activity = this.activity;
        ub1.o("this$0", activity);
        // The spinner is cleared before the load call and not after it.
        activity.getBinding().refreshLayout.setRefreshing(false);
        ((BranoTorViewModel) activity.viewModelLazy.getValue()).loadSummary(postId);
    }
}
