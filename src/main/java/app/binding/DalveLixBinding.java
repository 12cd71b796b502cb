/*
 * Builds the staff diary binding either by inflating fragment_staff_diary or by wrapping a view
 * that is already inflated. inflate always ends in bind, so both paths look up the same three
 * children, and the private constructor is reached only through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_staff_diary: the diary list and its add button.
 */
public final class DalveLixBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final FloatingActionButton eventButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private DalveLixBinding(RelativeLayout rootView, FloatingActionButton eventButton,
            SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.eventButton = eventButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public static DalveLixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout
        // parameters. The root is then added by hand only when the caller asks, so attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_staff_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DalveLixBinding bind(View rootView) {
        // The root must be a RelativeLayout or the cast throws.
        return new DalveLixBinding((RelativeLayout) rootView,
                (FloatingActionButton) ViewFinder.require(R.id.staff_diary_btn_event, rootView),
                (SwipeRefreshLayout) ViewFinder.require(R.id.staff_diary_refresh_layout, rootView),
                (RecyclerView) ViewFinder.require(R.id.staff_diary_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
