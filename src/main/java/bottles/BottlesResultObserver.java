/*
 * Applies the bottle screen's two result streams to the owning fragment, and the mode picks the
 * branch. Mode 0 rebuilds the list adapter from a LoadingState, and other modes take a Boolean
 * submit outcome.
 */
package bottles;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

import app.report.state.LoadingState;

import app.ui.common.StateObserver;

public final class BottlesResultObserver extends StateObserver {
    public final BottlesFragment owner;
    public final int mode;

    public BottlesResultObserver(BottlesFragment owner, int mode) {
        super(owner);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onGenericError(Object result) {
        BottlesFragment fragment = this.owner;
        switch(mode){
            case 0: {
                LoadingState reports = (LoadingState) result;
                super.onGenericError(reports);
                // The refresh indicator stops before the list is replaced.
                fragment.getSwipeRefresh().setRefreshing(false);
                // A new adapter is made on every state and stored on the fragment, where onSubmit
                // reads it. A null state passes null items.
                fragment.adapter = new ReportListAdapter(fragment.getBaseActivity(), fragment, reports != null ? reports.items : null);
                SwipeListView listView = fragment.getListView();
                ReportListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    ub1.c0("adapter");
                    throw null;
                } else {
                    listView.setAdapter(adapter);
                }
                break;
            }
            default:{
                Boolean bool = (Boolean)result;
                super.onGenericError(bool);
                if (ub1.b(bool, Boolean.TRUE)) {
                    // This branch shows the recorded message, empties the time field and redraws
                    // the current rows when an adapter exists.
                    fragment.showErrorRes(StringRes.recorded);
                    fragment.getTimeInput().setText("");
                    RecyclerView.Adapter arb = fragment.adapter;
                    if (arb != null) {
                        arb.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
