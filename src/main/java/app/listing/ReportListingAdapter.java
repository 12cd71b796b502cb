/*
 * Shows a list of ListingMenuItem entries as report-listing rows. onCreateViewHolder inflates
 * item_report_listing, finds each required child by ID, and throws if one is absent.
 * onBindViewHolder fills the label, icons and unread badge for a position. Clicks reach the
 * fragment given to the constructor, which is stored as adapterListener and called by
 * ReportListingViewHolder.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import java.util.List;

import app.binding.ItemAttendanceModeBinding;
import app.ui.common.BaseAdapter2;
import res.IdRes;
import res.LayoutRes;
import views.ViewFinder;

public final class ReportListingAdapter extends BaseAdapter2 {

    /**
     * The activity passed to the constructor; it resolves label strings and builds the inflater.
     */
    public final Context context;

    public ReportListingAdapter(BaseActivity baseActivity, ReportListingFragment fragment, List<ListingMenuItem> list) {
        ub1.o("itemClick", fragment);
        this.context = baseActivity;
        setItems(list);
        // Holders call this listener on click; it is set once here and never changed by this
        // class.
        this.adapterListener = fragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportListingViewHolder holder = (ReportListingViewHolder) viewHolder;
        Object item = items.get(position);
        ub1.n("get(...)", item);
        ListingMenuItem menuItem = (ListingMenuItem) item;
        // resNameId is a string resource ID, so the label text comes from the app's resources for
        // the current configuration.
        String string = context.getString(menuItem.resNameId);
        holder.labelTextView.setText(string);
        holder.imageView1.setImageResource(menuItem.res);
        ImageView imageView2 = holder.imageView2;
        int res1 = menuItem.res1;
        // An optional icon: 0 means none and hides the view with GONE (8), while any other value
        // sets the image and shows it with VISIBLE (0).
        if (res1 != 0) {
            imageView2.setImageResource(res1);
            imageView2.setVisibility(0);
        } else {
            imageView2.setVisibility(8);
        }
        int unreadMessage = menuItem.unreadMessage;
        CustomTextView customTextView = holder.unreadTextView;
        // Both branches set visibility because a recycled holder may still show the previous row's
        // badge. A count of 3 shows "3", while 0 or less hides the badge.
        if (unreadMessage > 0) {
            customTextView.setVisibility(0);
            customTextView.setText(String.valueOf(menuItem.unreadMessage));
        } else {
            customTextView.setVisibility(8);
        }
        ImageView imageView3 = holder.imageView3;
        int res2 = menuItem.res2;
        if (res2 != 0) {
            imageView3.setImageResource(res2);
            imageView3.setVisibility(0);
        } else {
            imageView3.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ub1.o("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View viewInflate = LayoutInflater.from(context).inflate(LayoutRes.item_report_listing, recyclerView, false);
        // id always holds the last ID looked up, so when a lookup returns null the exception names
        // that view. For example, a missing item_listing_imv_3 stops the chain there and is the
        // name reported.
        int id = IdRes.item_listing_imv_1;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
        if (imageView != null) {
            id = IdRes.item_listing_imv_2;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
            if (imageView2 != null) {
                id = IdRes.item_listing_imv_3;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
                if (imageView3 != null) {
                    id = IdRes.item_listing_imv_right;
                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
                    if (imageView4 != null) {
                        id = IdRes.item_listing_lb;
                        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(id, viewInflate);
                        if (customClickTextView != null) {
                            // The inflated root must be a ConstraintLayout; it is passed to the
                            // binding both as the root and as the container that the holder makes
                            // clickable.
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            id = IdRes.item_listing_unread;
                            CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(id, viewInflate);
                            if (customTextView != null) {
                                return new ReportListingViewHolder(this, new ItemAttendanceModeBinding(constraintLayout, imageView, imageView2, imageView3, imageView4, customClickTextView, constraintLayout, customTextView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }
}
