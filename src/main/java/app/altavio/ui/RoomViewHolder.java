/*
 * Holds the radio button and text view of one room row, taken from `BarHorizontalBinding`. It also
 * makes the whole row clickable through an `ItemClickListener` that carries this holder and its
 * adapter.
 */
package app.altavio.ui;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import app.binding.BarHorizontalBinding;
import app.casual.CasualDetailAdapter;
import app.medications.ItemClickListener;

import com.google.android.gms.internal.ads.ub1;

public final class RoomViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final RadioButton roomCheckBox;
    public final CustomClickTextView roomTextView;

    public RoomViewHolder(final CasualDetailAdapter adapter, final BarHorizontalBinding binding) {
        super(binding.getRoot());
        // The casts assume the row layout declares these views as a `RadioButton`, a
        // `CustomClickTextView` and a `LinearLayout`; any other type throws here.
        final RadioButton itemRoomCb = (RadioButton)binding.itemRoomCb;
        ub1.n("itemRoomCb", itemRoomCb);
        this.roomCheckBox = itemRoomCb;
        final CustomClickTextView itemRoomTv = (CustomClickTextView)binding.itemRoomTv;
        ub1.n("itemRoomTv", itemRoomTv);
        this.roomTextView = itemRoomTv;
        final LinearLayout layout = (LinearLayout)binding.itemRoomLayout;
        // The listener goes on the row's layout rather than on the radio button, so a tap anywhere
        // in the row reaches it. It is given code 23, this holder and the owning adapter.
        layout.setOnClickListener(new ItemClickListener(23, this, adapter));
    }
}
