/*
 * Holds the checkbox and thumbnail of one row in a MultiTypeAdapter list, read from a
 * BarHorizontalBinding. It sets a MultiClickListener with code 26 on the row's RelativeLayout, so
 * clicks go back through the adapter together with this holder.
 */
package app.dormevia.flow;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.board.MultiClickListener;
import app.ui.recycler.MultiTypeAdapter;

import com.google.android.gms.internal.ads.ub1;

public final class CheckableThumbViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_ITEM = 0;
    public static final int STABLE = 0;

    public final CheckBox checkBox;

    public final ImageView imvThumb;

    public CheckableThumbViewHolder(MultiTypeAdapter adapter, BarHorizontalBinding binding) {
        super(binding.getRoot());
        // Both views are cast from generic binding slots, so a layout that puts a different view
        // type there fails here with ClassCastException.
        CheckBox itemKbcCb = (CheckBox) binding.checkBox;
        ub1.n("itemKbcCb", itemKbcCb);
        this.checkBox = itemKbcCb;
        ImageView itemKbcImvThumb = (ImageView) binding.thumbView;
        ub1.n("itemKbcImvThumb", itemKbcImvThumb);
        this.imvThumb = itemKbcImvThumb;
        ((RelativeLayout) binding.itemLayout).setOnClickListener(new MultiClickListener(26, adapter, this));
    }
}
