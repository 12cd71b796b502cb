/*
 * Wraps a layout whose LinearLayout root holds one RecyclerView. bind casts the root and looks the
 * list up under talte_zo_recycler_view; getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_talte_zo, a list.
 */
public final class TalteZoBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    /**
     * Being public, this constructor also lets a caller skip the lookup and pass both views
     * directly.
     */
    public TalteZoBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static TalteZoBinding bind(View rootView) {
        return new TalteZoBinding((LinearLayout) rootView,
                (RecyclerView) ViewFinder.require(R.id.talte_zo_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
