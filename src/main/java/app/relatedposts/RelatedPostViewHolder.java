package app.relatedposts;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.binding.ChildItemBinding;
import app.medications.ItemClickListener;

import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * One related post row: its check box and its one-line text. Tapping the row or the box toggles the
 * post's selection.
 */
public final class RelatedPostViewHolder extends RecyclerView.ViewHolder {

    public static final int STABLE = 0;

    public final CheckBox checkBox;
    public final CustomClickTextView postText;

    public RelatedPostViewHolder(MultiTypeAdapter adapter, ChildItemBinding binding) {
        super(binding.rootView);
        checkBox = (CheckBox) binding.secondaryView;
        postText = (CustomClickTextView) binding.primaryView;
        // Code 16 identifies this row kind to the shared ItemClickListener.
        ItemClickListener listener = new ItemClickListener(16, adapter, this);
        binding.rootView.setOnClickListener(listener);
        checkBox.setOnClickListener(listener);
    }
}
