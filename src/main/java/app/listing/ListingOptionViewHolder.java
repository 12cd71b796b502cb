/*
 * Holds the title text view and icon image view of a listing option row, taken from the binding's
 * primaryView and secondaryView. If those views are of other types, the constructor fails with
 * ClassCastException.
 */
package app.listing;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildItemBinding;

public final class ListingOptionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final CustomClickTextView title;

    public ListingOptionViewHolder(ChildItemBinding childItemBinding) {
        super(childItemBinding.root());
        CustomClickTextView customClickTextView = (CustomClickTextView) childItemBinding.primaryView;
        ub1.n("itemListingOptionTitle", customClickTextView);
        this.title = customClickTextView;
        ImageView imageView = (ImageView) childItemBinding.secondaryView;
        ub1.n("itemListingOptionIcon", imageView);
        this.icon = imageView;
    }
}
