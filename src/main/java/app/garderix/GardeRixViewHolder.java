/*
 * Wraps one row built from a BarHorizontalBinding, keeping its time, avatar and message views and
 * routing clicks on the whole row through an ItemClickListener.
 */
package app.garderix;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import app.binding.BarHorizontalBinding;
import app.medications.ItemClickListener;
import app.ui.adapter.MultiTypeAdapter;

public final class GardeRixViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public static final int STAFF_VIEW_TYPE = 0;
    public final CustomImageButton avatarImageButton;
    public final CustomClickTextView messageTextView;
    public final CustomClickTextView timeTextView;

    public GardeRixViewHolder(MultiTypeAdapter multiTypeAdapter, BarHorizontalBinding barHorizontalBinding) {
        // The binding's root becomes the holder's item view, which RecyclerView recycles between
        // positions.
        super(barHorizontalBinding.getRoot());
        // Each binding view is cast to its custom type, so a layout with another view class in
        // that slot fails here with ClassCastException.
        CustomClickTextView customClickTextView = (CustomClickTextView) barHorizontalBinding.timeView;
        ub1.n("itemGardeRixTvTime", customClickTextView);
        this.timeTextView = customClickTextView;
        CustomImageButton customImageButton = (CustomImageButton) barHorizontalBinding.avatarView;
        ub1.n("itemGardeRixImvAvatar", customImageButton);
        this.avatarImageButton = customImageButton;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) barHorizontalBinding.messageView;
        ub1.n("itemGardeRixTvMsg", customClickTextView2);
        this.messageTextView = customClickTextView2;
        // The listener is registered on the root only, so it covers the row as a whole; it
        // receives the adapter, this holder and the fixed code 3.
        barHorizontalBinding.getRoot().setOnClickListener(new ItemClickListener(3, multiTypeAdapter, this));
    }
}
