/*
 * Inflates or wraps the roster layout and keeps its root LinearLayout and the RecyclerView found
 * inside it. inflate always inflates detached, adds the root to the parent itself only when asked,
 * and then hands off to bind. bind casts the root and looks up the list by id through
 * ViewFinder.require. getView returns the root to ViewProvider callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_roster, a week's roster list.
 */
public final class FragmentRosterBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentRosterBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentRosterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false passed here, the parent is only changed by the addView below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_roster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRosterBinding bind(View rootView) {
        // The layout's root must be a LinearLayout and the id must resolve to a RecyclerView, or
        // the casts throw ClassCastException.
        return new FragmentRosterBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.require(R.id.roster_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
