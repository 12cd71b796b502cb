package sunscreen;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDetailBinding;
import app.listeners.ItemActionListener;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * One child's sunscreen record (item_nappy_detail): name and time in front; the delete button
 * behind hands the record to the adapter's listener.
 */
public final class SunscreenChildViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView nameView;
    public final CustomTextView timeView;

    public SunscreenChildViewHolder(MultiTypeAdapter adapter, ChildDetailBinding binding) {
        super(binding.root);
        nameView = binding.content.nameView;
        timeView = binding.content.timeView;
        binding.actionView.setOnClickListener(view -> {
            ItemActionListener listener = adapter.adapterListener;
            int position = getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemAction(position, view, adapter.items.get(position));
            }
        });
    }
}
