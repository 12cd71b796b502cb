/*
 * Holds the views of one report-listing row and turns clicks into item actions. The constructor
 * keeps the images and text views from the binding and attaches ReportItemClickListener to the row
 * container and to the second and third images. Each click runs onClick, which looks up the row's
 * current ListingMenuItem in the adapter and reports it to the adapter's listener with action code
 * 0.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemAttendanceModeBinding;
import app.listeners.ItemActionListener;

public final class ReportListingViewHolder extends RecyclerView.ViewHolder {
    public final ReportListingAdapter adapter;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final CustomClickTextView labelTextView;
    public final CustomTextView unreadTextView;

    public ReportListingViewHolder(ReportListingAdapter adapter, ItemAttendanceModeBinding itemAttendanceModeBinding) {
        super(itemAttendanceModeBinding.getRoot());
        // The adapter is kept so that onClick can read its current items and listener at click
        // time.
        this.adapter = adapter;
        ImageView imageView = (ImageView) itemAttendanceModeBinding.firstImage;
        ub1.n("itemListingImv1", imageView);
        this.imageView1 = imageView;
        ImageView imageView2 = (ImageView) itemAttendanceModeBinding.secondImage;
        ub1.n("itemListingImv2", imageView2);
        this.imageView2 = imageView2;
        ImageView imageView3 = (ImageView) itemAttendanceModeBinding.thirdImage;
        ub1.n("itemListingImv3", imageView3);
        this.imageView3 = imageView3;
        CustomClickTextView customClickTextView = (CustomClickTextView) itemAttendanceModeBinding.label;
        ub1.n("itemListingLb", customClickTextView);
        this.labelTextView = customClickTextView;
        CustomTextView customTextView = (CustomTextView) itemAttendanceModeBinding.unreadView;
        ub1.n("itemListingUnread", customTextView);
        this.unreadTextView = customTextView;
        ((ConstraintLayout) itemAttendanceModeBinding.container).setOnClickListener(new ReportItemClickListener(this, 0));
        // Three listeners, one per clickable view; the codes 0, 1 and 2 do not change what
        // happens.
        this.imageView2.setOnClickListener(new ReportItemClickListener(this, 1));
        this.imageView3.setOnClickListener(new ReportItemClickListener(this, 2));
    }

    public final void onClick(View view) {
        ub1.o("view", view);
        // The index comes from getBindingAdapterPosition(). The entry must be a ListingMenuItem or the cast fails.
        int position = getBindingAdapterPosition();
        // NO_POSITION is returned when the holder has no current adapter position, for example
        // right after its item is removed; the click is then dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object obj = this.adapter.items.get(position);
        ub1.n("get(...)", obj);
        ListingMenuItem menuItem = (ListingMenuItem) obj;
        ItemActionListener adapterListener = this.adapter.adapterListener;
        // With no listener set, the click is ignored.
        if (adapterListener != null) {
            // Action code 0 is sent for all three views, so a listener can tell them apart only by
            // the view argument.
            adapterListener.onItemAction(0, view, menuItem);
        }
    }
}
