/*
 * Holds the single filter text view of one filter list entry, taken from a PopupHomeFilterBinding
 * whose root becomes the item view.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.PopupHomeFilterBinding;

public final class FilterTextViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView textFilter;

    public FilterTextViewHolder(PopupHomeFilterBinding popupHomeFilterBinding) {
        super(popupHomeFilterBinding.root);
        // The binding's textFilter field is used as is, without a cast.
        CustomClickTextView customClickTextView = popupHomeFilterBinding.textFilter;
        ub1.n("textFilter", customClickTextView);
        this.textFilter = customClickTextView;
    }
}
