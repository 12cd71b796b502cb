/*
 * Holds the views of one grid cell so the adapter can fill them on bind. Clicks are resolved when
 * they happen, by looking up the current position in the adapter's items.
 */
package market;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.listeners.ItemActionListener;
import app.ui.adapter.FeedAdapter;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

/**
 * One market item of the buy/swap/sell grid (item_buy_swap_sell). A tap on the edit button or on
 * the row hands the item and the tapped view to the adapter's listener.
 */
public final class BuySwapSellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final ImageView editButton;
    public final ScalingImageView imageView;
    public final CustomTextView commentCountView;
    public final CustomTextView priceView;
    public final CustomTextView titleView;

    public BuySwapSellViewHolder(FeedAdapter adapter, MultiLayoutBinding binding) {
        super(binding.getView());
        this.adapter = adapter;
        // The binding's generic views are cast to their concrete types, so the binding must hold
        // views of exactly these types.
        editButton = (ImageView) binding.imageView;
        imageView = (ScalingImageView) binding.secondView;
        commentCountView = (CustomTextView) binding.thirdView;
        priceView = (CustomTextView) binding.fourthView;
        titleView = (CustomTextView) binding.fifthView;
        // The holder is the listener for both the edit button and the whole row; the listener
        // receives the tapped view to tell them apart.
        editButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ItemActionListener listener = adapter.adapterListener;
        int position = getBindingAdapterPosition();
        // NO_POSITION means the row is no longer bound to an adapter position, so the tap is
        // dropped.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemAction(position, view, adapter.items.get(position));
        }
    }
}
