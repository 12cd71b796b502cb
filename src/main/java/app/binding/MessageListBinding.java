/*
 * Binds the message board layout. bind looks up the filter row, search box, badge, refresh
 * container and list by id, casts each one, and passes them to the constructor. The refresh
 * container is stored under three names that all refer to one SwipeRefreshLayout, so code using
 * any of them drives the same refresh indicator.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_message_board: the filter row and search above the message list.
 */
public final class MessageListBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final LinearLayout filterView;
    public final SearchView searchView;
    public final CustomTextView badgeView;
    public final SwipeRefreshLayout refreshLayout, swipeRefresh, swipeRefreshLayout;
    public final RecyclerView contentView;

    public MessageListBinding(LinearLayout rootView, LinearLayout filterView, SearchView searchView,
            CustomTextView badgeView, SwipeRefreshLayout refreshLayout, RecyclerView contentView) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.searchView = searchView;
        this.badgeView = badgeView;
        this.refreshLayout = this.swipeRefresh = this.swipeRefreshLayout = refreshLayout;
        this.contentView = contentView;
    }

    /**
     * rootView must be the inflated board layout, with a LinearLayout as its root; any cast that
     * does not match the view at its id throws ClassCastException. Nothing is inflated here, so
     * the caller creates and attaches the root.
     */
    public static MessageListBinding bind(View rootView) {
        return new MessageListBinding((LinearLayout) rootView,
                (LinearLayout) ViewFinder.require(R.id.message_board_ll_filter, rootView),
                (SearchView) ViewFinder.require(R.id.message_board_search_view, rootView),
                (CustomTextView) ViewFinder.require(R.id.message_board_tv_badge, rootView),
                (SwipeRefreshLayout) ViewFinder.require(R.id.message_board_refresh_layout, rootView),
                (RecyclerView) ViewFinder.require(R.id.message_board_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
