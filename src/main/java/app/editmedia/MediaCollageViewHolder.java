/*
 * Holds the card and grid view of one collage row; MediaCollageAdapter colours the card, makes it
 * clickable and fills the grid.
 */
package app.editmedia;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;

import app.binding.ChildItemBinding;

import com.google.android.gms.internal.ads.ub1;

public final class MediaCollageViewHolder extends RecyclerView.ViewHolder {

    public final CustomGridMediaView gridView;

    public final CardView cardView;

    /**
     * The binding must carry a CardView root and card and a CustomGridMediaView content view, or
     * the casts here fail.
     */
    public MediaCollageViewHolder(ChildItemBinding childItemBinding) {
        super((CardView) childItemBinding.rootView);
        CustomGridMediaView customGridMediaView = (CustomGridMediaView) childItemBinding.contentView;
        ub1.n("itemEditMediaCollageGridView", customGridMediaView);
        this.gridView = customGridMediaView;
        CardView cardView = (CardView) childItemBinding.cardView;
        ub1.n("itemEditMediaCollageCard", cardView);
        this.cardView = cardView;
    }
}
