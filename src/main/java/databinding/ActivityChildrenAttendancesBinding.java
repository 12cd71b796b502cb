/*
 * Binds the views of an attendance screen: two spinners with a dividing line, a calendar, and a
 * swipe list inside a pull-to-refresh layout. inflate builds the layout without a parent and
 * passes it to bind. bind looks up each required child by id and either returns a binding that
 * holds all six or throws. getView then returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/**
 * Binding of the activity_children_attendances layout.
 */
public final class ActivityChildrenAttendancesBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final Spinner spnFilter;
    public final Spinner spnChildren;
    public final View lineChildren;
    public final CalendarView calendarView;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeListView revAttendances;

    public ActivityChildrenAttendancesBinding(LinearLayout rootView, Spinner spnFilter, Spinner spnChildren,
            View lineChildren, CalendarView calendarView, SwipeRefreshLayout refreshLayout,
            SwipeListView revAttendances) {
        this.rootView = rootView;
        this.spnFilter = spnFilter;
        this.spnChildren = spnChildren;
        this.lineChildren = lineChildren;
        this.calendarView = calendarView;
        this.refreshLayout = refreshLayout;
        this.revAttendances = revAttendances;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    public static ActivityChildrenAttendancesBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is not attached and gets no parent layout params,
        // so the caller must attach it itself.
        return bind(inflater.inflate(R.layout.activity_children_attendances, null, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static ActivityChildrenAttendancesBinding bind(View view) {
        int id;
        // Lookups run in the order spn_filter, spn_children, line_children, calendar_view,
        // refresh_layout, rev_attendances, and the first null stops the rest. For example, a
        // missing calendar_view throws before refresh_layout is ever looked up.
        missing: {
            id = R.id.spn_filter;
            Spinner spnFilter = (Spinner) ViewFinder.findChildViewById(id, view);
            if (spnFilter == null) break missing;
            id = R.id.spn_children;
            Spinner spnChildren = (Spinner) ViewFinder.findChildViewById(id, view);
            if (spnChildren == null) break missing;
            id = R.id.line_children;
            View lineChildren = ViewFinder.findChildViewById(id, view);
            if (lineChildren == null) break missing;
            id = R.id.calendar_view;
            CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(id, view);
            if (calendarView == null) break missing;
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
            if (refreshLayout == null) break missing;
            id = R.id.rev_attendances;
            SwipeListView revAttendances = (SwipeListView) ViewFinder.findChildViewById(id, view);
            if (revAttendances == null) break missing;
            // The root is cast to LinearLayout without a check, so a layout with another root type
            // fails here with a ClassCastException instead of the missing-view error.
            return new ActivityChildrenAttendancesBinding((LinearLayout) view, spnFilter, spnChildren,
                    lineChildren, calendarView, refreshLayout, revAttendances);
        }
        // getResourceName turns the int id into its full resource name, so the message shows
        // package, type and entry rather than a bare number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
