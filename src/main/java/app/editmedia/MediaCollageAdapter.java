/*
 * Shows a row of collage layouts to choose from, drawing each position as a grid with a set cell
 * count and layout key. The position equal to selectedPosition gets a blue card and the rest get
 * white cards. Tapping a card sends its position to the listener given to the constructor, and
 * setCount changes how many positions are shown and redraws them.
 */
package app.editmedia;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;
import app.ui.common.BaseAdapter2;

import app.binding.ChildItemBinding;
import app.listeners.ItemActionListener;

import androidx.core.content.ContextCompat;
import com.google.android.gms.internal.ads.ub1;
import android.view.LayoutInflater;
import res.AppColors;
import res.IdRes;
import res.LayoutRes;
import views.ViewFinder;

public final class MediaCollageAdapter extends BaseAdapter2 {

    public final Context context;

    /**
     * The number of positions past the first. It starts at 6, which gives seven rows, positions 0
     * to 6.
     */
    public int count;

    /**
     * The position drawn highlighted. It is set from outside and read only when a row is bound, so
     * changing it alone redraws nothing.
     */
    public int selectedPosition;

    public MediaCollageAdapter(Context context, ItemActionListener itemActionListener) {
        ub1.o("ctx", context);
        ub1.o("listener", itemActionListener);
        this.context = context;
        this.count = 6;
        this.adapterListener = itemActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.count + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MediaCollageViewHolder mediaCollageViewHolder = (MediaCollageViewHolder) holder;
        // The key defaults to "grid2a" and the cell count to 4, and each case changes only what
        // differs. Position 5 keeps 4 cells with "grid4a", and position 3 sets 3 cells with
        // "grid3a".
        String str = "grid2a";
        int mediaCount = 4;
        switch (position) {
            // Position 0 and any position past 6 get a single cell with the default key "grid2a".
            case 0:
            default:
                mediaCount = 1;
                break;
            case 1:
                mediaCount = 2;
                break;
            case 2:
                mediaCount = 2;
                str = "grid2b";
                break;
            case 3:
                str = "grid3a";
                mediaCount = 3;
                break;
            case 4:
                mediaCount = 3;
                str = "grid3b";
                break;
            case 5:
                str = "grid4a";
                break;
            case 6:
                str = "grid4b";
                break;
        }
        CustomGridMediaView customGridMediaView = mediaCollageViewHolder.gridView;
        customGridMediaView.setMediaCollages(mediaCount, str);
        int colorRes = this.selectedPosition == position ? AppColors.blue : AppColors.white;
        Context context = this.context;
        int backgroundColor = ContextCompat.getColor(context, colorRes);
        CardView cardView = mediaCollageViewHolder.cardView;
        cardView.setCardBackgroundColor(backgroundColor);
        // The position is the one captured at bind time, and the item argument is null.
        cardView.setOnClickListener(v -> this.adapterListener.onItemAction(position, v, null));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_edit_media_collage, recyclerView, false);
        CardView cardView = (CardView) viewInflate;
        int id = IdRes.item_edit_media_collage_grid_view;
        CustomGridMediaView customGridMediaView = (CustomGridMediaView) ViewFinder.findChildViewById(id, viewInflate);
        if (customGridMediaView != null) {
            // The inflated root is itself the CardView, so it is passed both as the root and as
            // the card.
            return new MediaCollageViewHolder(new ChildItemBinding(cardView, cardView, customGridMediaView, 7));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * notifyDataSetChanged rebinds every row, which also redraws the highlight for the current
     * selectedPosition.
     */
    public final void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
