/*
 * Inflates activity_detail and holds its root, the binding of the spinner block and the swipe
 * list. Several field names point at the same two objects, so header, headerLayout, reportList and
 * content all reach one MultiLayoutBinding, and recyclerView, swipeList and list all reach one
 * SwipeListView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_detail, the list screen of a report type (bottles, nappies, sleep checks,
 * temperatures): the room and filter spinners above the list.
 */
public final class ActivityDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final MultiLayoutBinding header, headerLayout, reportList, content;
    public final SwipeListView recyclerView, swipeList, list;

    public ActivityDetailBinding(LinearLayout rootView, MultiLayoutBinding header, SwipeListView recyclerView) {
        this.rootView = rootView;
        // Chained assignment gives all four header names one object, so code that changes the
        // spinners through any of these names changes them for all four.
        this.header = this.headerLayout = this.reportList = this.content = header;
        this.recyclerView = this.swipeList = this.list = recyclerView;
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attach set to false, so the root comes
        // back detached and the caller must add it to a window or parent itself.
        View root = inflater.inflate(R.layout.activity_detail, null, false);
        ToolbarBinding.bind(ViewFinder.require(R.id.layout_toolbar, root));
        return new ActivityDetailBinding((LinearLayout) root,
                MultiLayoutBinding.bindReportList(ViewFinder.require(R.id.layout_spinners, root)),
                (SwipeListView) ViewFinder.require(R.id.detail_recycler_view, root));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
