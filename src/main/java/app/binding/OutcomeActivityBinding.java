package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_outcome: the room spinner row of the learning outcomes and their list.
 */
public final class OutcomeActivityBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final MultiLayoutBinding reportList;
    // The same spinner row, under the name the header's filter spinner is read by.
    public final MultiLayoutBinding header;
    public final RecyclerView recyclerView;

    public OutcomeActivityBinding(LinearLayout rootView, MultiLayoutBinding reportList, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.reportList = reportList;
        this.header = reportList;
        this.recyclerView = recyclerView;
    }

    public static OutcomeActivityBinding bind(View rootView) {
        return new OutcomeActivityBinding((LinearLayout) rootView,
                MultiLayoutBinding.bindReportList(ViewFinder.require(R.id.layout_spinners, rootView)),
                (RecyclerView) ViewFinder.require(R.id.outcome_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
