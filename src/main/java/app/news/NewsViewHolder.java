/*
 * Holds the title, content and date views of a news row and sends taps on the whole row to an
 * ItemClickListener built with the owning adapter and this holder.
 */
package app.news;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDetailContentBinding;
import app.medications.ItemClickListener;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Read from the binding once, when the holder is created, and reused for every item later
     * bound to it.
     */
    public final CustomTextView titleView, contentView, dateView;

    public NewsViewHolder(MultiTypeAdapter adapter, ChildDetailContentBinding binding) {
        super(binding.root);
        ub1.n("itemParentNewsTvTitle", binding.titleView);
        titleView = binding.titleView;
        ub1.n("itemParentNewsTvContent", binding.contentView);
        contentView = binding.contentView;
        ub1.n("itemParentNewsTvDate", binding.dateView);
        dateView = binding.dateView;
        binding.root.setOnClickListener(new ItemClickListener(4, adapter, this));
    }
}
