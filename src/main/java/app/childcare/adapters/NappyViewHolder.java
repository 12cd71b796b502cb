/*
 * Row holder that keeps a single header text view from an ItemRosterNoteBinding and registers no
 * click handling of its own.
 */
package app.childcare.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemRosterNoteBinding;

public final class NappyViewHolder extends RecyclerView.ViewHolder
{
    public final CustomTextView tvHeader;
    
    public NappyViewHolder(final ItemRosterNoteBinding itemRosterNoteBinding) {
        super(itemRosterNoteBinding.root);
        final CustomTextView header = itemRosterNoteBinding.itemNappyTvHeader;
        ub1.n("itemNappyTvHeader", header);
        this.tvHeader = header;
    }
}
