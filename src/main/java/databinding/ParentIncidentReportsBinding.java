/*
 * Holds the views of a parent incident reports screen: a RecyclerView, a SwipeRefreshLayout, a
 * status Spinner and an empty-state text, under a root LinearLayout that getView returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_parent_incident_reports layout.
 */
public final class ParentIncidentReportsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView parentIncidentReportsRv;
    public final SwipeRefreshLayout parentIncidentReportsSrl;
    public final Spinner parentIncidentReportsStatusSpn;
    /**
     * Held beside the list but shown or hidden by nothing here; whether it appears when the list
     * has no rows is up to the caller.
     */
    public final CustomTextView parentIncidentReportsTvEmpty;

    /**
     * Views are stored as given, with no null check.
     */
    public ParentIncidentReportsBinding(LinearLayout rootView, RecyclerView parentIncidentReportsRv,
            SwipeRefreshLayout parentIncidentReportsSrl, Spinner parentIncidentReportsStatusSpn,
            CustomTextView parentIncidentReportsTvEmpty) {
        this.rootView = rootView;
        this.parentIncidentReportsRv = parentIncidentReportsRv;
        this.parentIncidentReportsSrl = parentIncidentReportsSrl;
        this.parentIncidentReportsStatusSpn = parentIncidentReportsStatusSpn;
        this.parentIncidentReportsTvEmpty = parentIncidentReportsTvEmpty;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
