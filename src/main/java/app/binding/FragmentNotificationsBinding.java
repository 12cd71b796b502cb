/*
 * Inflates the notifications fragment layout and gathers its add button, filter row, filter text,
 * down button, swipe list and pull-to-refresh layout into one binding. inflate checks the views
 * one by one in a fixed order, starting with the toolbar, and builds the binding only when every
 * one is found. Otherwise it throws with the resource name of the first missing ID. getView
 * returns the root RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import res.IdRes;
import res.LayoutRes;

import app.view.ViewProvider;

import views.ViewFinder;

public final class FragmentNotificationsBinding implements ViewProvider {

    public final RelativeLayout rootView;

    public final FloatingActionButton fabAdd;

    public final CustomImageButton btnDown;

    public final RelativeLayout llFilter;

    public final SwipeListView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final CustomTextView tvFilter;

    public FragmentNotificationsBinding(RelativeLayout root, FloatingActionButton fabAdd, CustomImageButton btnDown,
                                        RelativeLayout llFilter, SwipeListView recyclerView,
                                        SwipeRefreshLayout refreshLayout, CustomTextView tvFilter) {
        this.rootView = root;
        this.fabAdd = fabAdd;
        this.btnDown = btnDown;
        this.llFilter = llFilter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed so layout params come from it, but attachToRoot is false, so the
        // caller adds the root to the container itself.
        View root = inflater.inflate(LayoutRes.fragment_notifications, parent, false);
        // id is reassigned before each lookup, so after a failed check it still names the view
        // that was missing.
        int id = IdRes.layout_toolbar;
        View toolbar = ViewFinder.find(id, root);
        if (toolbar != null) {
            // The toolbar is required like every other view; it is passed to ToolbarBinding.bind,
            // and this binding keeps no field for it.
            ToolbarBinding.bind(toolbar);
            id = IdRes.notifications_btn_add;
            FloatingActionButton fabAdd = (FloatingActionButton) ViewFinder.find(id, root);
            if (fabAdd != null) {
                id = IdRes.notifications_imv_down;
                CustomImageButton btnDown = (CustomImageButton) ViewFinder.find(id, root);
                if (btnDown != null) {
                    id = IdRes.notifications_ll_filter;
                    RelativeLayout llFilter = (RelativeLayout) ViewFinder.find(id, root);
                    if (llFilter != null) {
                        id = IdRes.notifications_recycler_view;
                        SwipeListView recyclerView = (SwipeListView) ViewFinder.find(id, root);
                        if (recyclerView != null) {
                            id = IdRes.notifications_refresh_layout;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.find(id, root);
                            if (refreshLayout != null) {
                                id = IdRes.notifications_tv_filter;
                                CustomTextView tvFilter = (CustomTextView) ViewFinder.find(id, root);
                                if (tvFilter != null) {
                                    // The root cast assumes the layout's top view is a
                                    // RelativeLayout; any other root type would throw
                                    // ClassCastException here.
                                    return new FragmentNotificationsBinding((RelativeLayout) root, fabAdd,
                                                                            btnDown, llFilter, recyclerView,
                                                                            refreshLayout, tvFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
