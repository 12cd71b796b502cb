package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.board.SwitchClickListener;
import app.ui.adapter.MultiTypeAdapter;

/**
 * A plain row of MultiTypeAdapter; a tap on the row goes to the adapter's item listener.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(MultiTypeAdapter adapter, ItemBinding binding) {
        super(binding.getRoot());
        binding.getRoot().setOnClickListener(new SwitchClickListener(adapter, this, binding, 8));
    }
}
