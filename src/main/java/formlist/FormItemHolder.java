/*
 * Holds one form row for a RecyclerView: keeps the name and description text views from a
 * ChildItemBinding and makes the whole row clickable. Taps go to a MultiClickListener built with
 * the code 20, the adapter and this holder, so the listener can reach both the adapter and the
 * tapped row.
 */
package formlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.board.MultiClickListener;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildItemBinding;

import app.ui.recycler.MultiTypeAdapter;

public final class FormItemHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView nameView;
    public final CustomClickTextView descriptionView;

    public FormItemHolder(MultiTypeAdapter adapter, ChildItemBinding binding) {
        // Fetches the root view once and hands it to the private constructor, which needs it both
        // for the superclass and as the click target.
        this(adapter, binding, binding.getRoot());
    }

    // The root view is needed both for the holder and for the click listener.
    private FormItemHolder(MultiTypeAdapter adapter, ChildItemBinding binding, View root) {
        super(root);
        CustomClickTextView customClickTextView = (CustomClickTextView) binding.itemFormTvName;
        ub1.n("itemFormTvName", customClickTextView);
        nameView = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) binding.itemFormTvDescription;
        ub1.n("itemFormTvDescription", customClickTextView2);
        descriptionView = customClickTextView2;

        // The listener goes on the root, not on either text view, so a tap anywhere on the row
        // counts; it runs last, after both fields are set, because the listener is given this
        // holder.
        root.setOnClickListener(new MultiClickListener(20, adapter, this));
    }

    public static final int VIEW_TYPE_ITEM = 0;
}
