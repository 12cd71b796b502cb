/*
 * Holds the staff and time text views of one child-detail row, and makes a tap on its container
 * report that row to the adapter's listener.
 */
package synedor;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDetailBinding;
import app.binding.ChildDetailContentBinding;
import app.ui.recycler.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomTextView;

public final class ChildDetailViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView staffView;
    public final CustomTextView timeView;

    public ChildDetailViewHolder(MultiTypeAdapter multiTypeAdapter, ChildDetailBinding childDetailBinding) {
        super(childDetailBinding.root);
        ChildDetailContentBinding childDetailContentBinding = childDetailBinding.content;
        CustomTextView customTextView = childDetailContentBinding.itemChildDetailStaff;
        this.staffView = customTextView;
        CustomTextView customTextView2 = childDetailContentBinding.itemChildDetailTime;
        this.timeView = customTextView2;
        // Kind 0 of ItemClickListener reads this holder's position at click time, so the listener
        // is given the holder itself.
        childDetailBinding.container.setOnClickListener(new ItemClickListener(0, multiTypeAdapter, this));
    }
}
