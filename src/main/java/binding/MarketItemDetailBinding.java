/*
 * Holds the market item detail screen's views: the media pager, the title, price, seller,
 * description and view-count texts, a refreshable scroll area, the comments list, and the message
 * field with its send button. The constructor only stores the views it is given, and nothing here
 * inflates the layout. getView returns the RelativeLayout root. Two more texts are not kept as
 * fields; each is found by id every time its getter is called.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ObservableScrollView;
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView;

/**
 * Binding of the activity_market_item_detail layout.
 */
public final class MarketItemDetailBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView detailsRecyclerView;
    public final ImageButton marketDetailBtnSend;
    public final CustomEditText marketDetailEdtMessage;
    public final PagerMediaView marketDetailImv;
    public final SwipeRefreshLayout marketDetailRefreshLayout;
    public final ObservableScrollView marketDetailScrollView;
    public final CustomTextView marketDetailTvDescription;
    public final CustomTextView marketDetailTvPrice;
    public final CustomTextView marketDetailTvSeller;
    public final CustomTextView marketDetailTvTitle;
    public final CustomTextView marketDetailTvViewed;

    public MarketItemDetailBinding(RelativeLayout rootView, RecyclerView detailsRecyclerView,
            ImageButton marketDetailBtnSend, CustomEditText marketDetailEdtMessage,
            PagerMediaView marketDetailImv, SwipeRefreshLayout marketDetailRefreshLayout,
            ObservableScrollView marketDetailScrollView, CustomTextView marketDetailTvDescription,
            CustomTextView marketDetailTvPrice, CustomTextView marketDetailTvSeller,
            CustomTextView marketDetailTvTitle, CustomTextView marketDetailTvViewed) {
        this.rootView = rootView;
        this.detailsRecyclerView = detailsRecyclerView;
        this.marketDetailBtnSend = marketDetailBtnSend;
        this.marketDetailEdtMessage = marketDetailEdtMessage;
        this.marketDetailImv = marketDetailImv;
        this.marketDetailRefreshLayout = marketDetailRefreshLayout;
        this.marketDetailScrollView = marketDetailScrollView;
        this.marketDetailTvDescription = marketDetailTvDescription;
        this.marketDetailTvPrice = marketDetailTvPrice;
        this.marketDetailTvSeller = marketDetailTvSeller;
        this.marketDetailTvTitle = marketDetailTvTitle;
        this.marketDetailTvViewed = marketDetailTvViewed;
    }

    /** The location line and the comment count label, looked up in the root. */
    public final CustomTextView getLocation() {
        // findViewById searches the root's tree on every call, so a caller that needs the view
        // often may keep the result. It returns null when no view under the root has the id. A
        // view of another class under that id throws ClassCastException on return.
        return rootView.findViewById(au.com.dortelio.R.id.market_detail_tv_location);
    }

    public final CustomTextView getComments() {
        // Same lookup as getLocation, done with the comments label id; it returns null when the
        // label is not in the tree.
        return rootView.findViewById(au.com.dortelio.R.id.market_detail_lb_comments);
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
