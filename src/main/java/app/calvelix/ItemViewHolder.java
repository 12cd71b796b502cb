/*
 * Wraps one row made from a TwoTextBinding, keeping its two text views for the adapter to fill and
 * routing a tap on the row to an ItemClickListener holding the adapter and this holder.
 */
package app.calvelix;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoTextBinding;
import app.feedback2.ItemAdapter;
import app.medications.ItemClickListener;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public static final int TYPE_DEFAULT = 0;

    public final CustomTextView titleView;
    public final CustomTextView contentView;

    public ItemViewHolder(ItemAdapter adapter, TwoTextBinding binding) {
        super(binding.rootLayout);
        // The title is the binding's second text view and the content is its first, not the order
        // in which they are declared.
        CustomTextView tvTitle = binding.secondText;
        ub1.n("tvTitle", tvTitle);
        this.titleView = tvTitle;

        CustomTextView tvContent = binding.firstText;
        ub1.n("tvContent", tvContent);
        this.contentView = tvContent;

        binding.rootLayout.setOnClickListener(new ItemClickListener(25, adapter, this));
    }
}
