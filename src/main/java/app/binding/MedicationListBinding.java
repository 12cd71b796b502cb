/*
 * Inflates the medication list layout and keeps its root, its pull-to-refresh container and the
 * list inside it. inflate does the lookups itself, so the constructor only stores what it is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_medication_list: the pull-to-refresh list of medication forms.
 */
public final class MedicationListBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final SwipeRefreshLayout swipeContainer;
    public final RecyclerView recyclerView;

    public MedicationListBinding(LinearLayout rootView, SwipeRefreshLayout swipeContainer, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.swipeContainer = swipeContainer;
        this.recyclerView = recyclerView;
    }

    public static MedicationListBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's own layout_ attributes are not
        // resolved against a container. The caller has to place the returned root itself.
        View rootView = inflater.inflate(R.layout.activity_medication_list, null, false);
        // The toolbar is looked up but not stored; no field exposes it.
        ViewFinder.require(R.id.layout_toolbar, rootView);
        return new MedicationListBinding((LinearLayout) rootView,
                (SwipeRefreshLayout) ViewFinder.require(R.id.medication_list_swipe_container, rootView),
                (RecyclerView) ViewFinder.require(R.id.medication_list_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
