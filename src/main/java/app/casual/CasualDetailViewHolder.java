/*
 * Holds the text and layout views of one booking row, taken from an ItemAttendanceModeBinding
 * whose root FrameLayout becomes the item view. The constructor copies each view out of the
 * binding once, the adapter's bind step writes into these fields, and the constructor also wires
 * the click handlers for the front layout and the delete button.
 */
package app.casual;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.board.MultiClickListener;
import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class CasualDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by ClickDispatcher when its type is 0.
     */
    public static final int ZERO_MODE = 0;
    public final RelativeLayout frontLayout;
    public final CustomClickTextView nameView;
    public final CustomClickTextView roomView;
    public final CustomTextView statusView;
    public final CustomClickTextView timeView;

    public CasualDetailViewHolder(CasualDetailAdapter adapter, ItemAttendanceModeBinding binding) {
        super((FrameLayout) binding.rootView);
        CustomClickTextView customClickTextView = (CustomClickTextView) binding.itemCasualDetailTvRoom;
        ub1.n("itemCasualDetailTvRoom", customClickTextView);
        this.roomView = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) binding.itemCasualDetailTvTime;
        ub1.n("itemCasualDetailTvTime", customClickTextView2);
        this.timeView = customClickTextView2;
        CustomClickTextView customClickTextView3 = (CustomClickTextView) binding.itemCasualDetailTvName;
        ub1.n("itemCasualDetailTvName", customClickTextView3);
        this.nameView = customClickTextView3;
        CustomTextView customTextView = (CustomTextView) binding.itemCasualTvStatus;
        ub1.n("itemCasualTvStatus", customTextView);
        this.statusView = customTextView;
        RelativeLayout relativeLayout = (RelativeLayout) binding.itemCasualViewFront;
        ub1.n("itemCasualViewFront", relativeLayout);
        this.frontLayout = relativeLayout;
        // Setting a listener also makes the front layout clickable. The delete button's
        // MultiClickListener receives the value 5 together with the adapter and this holder.
        frontLayout.setOnClickListener(new ClickDispatcher(0));
        ((CustomClickTextView) binding.itemHomeBtnDelete).setOnClickListener(new MultiClickListener(5, adapter, this));
    }
}
