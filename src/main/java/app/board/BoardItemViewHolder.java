/*
 * Holds the views of one board card in a drag-and-drop list. The constructor takes the description
 * text, staff list, image and relevance view out of a shared multi-layout binding. It sends taps
 * on the whole card through a kind-0 MultiClickListener to the board adapter, and sets the staff
 * list up as a fixed-size horizontal list.
 */
package app.board;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.ub1;

import com.woxthebox.draglistview.DragItemAdapter;

import res.IdRes;

public final class BoardItemViewHolder extends DragItemAdapter.ViewHolder {
    /**
     * Each view comes from a generic binding slot (fourthView, secondView, imageView, fifthView)
     * and is cast, so the inflated layout must put exactly these widget types in those slots.
     */
    public final CustomClickTextView descriptionView;
    public final RecyclerView staffRecyclerView;
    public final ScalingImageView imageView;
    public final View relevanceView;

    public BoardItemViewHolder(BoardAdapter adapter, MultiLayoutBinding binding) {
        // The root view, its drag handle and whether a long press drags (the adapter's enabled) go to the base holder.
        super(binding.getConstraintLayout(), IdRes.item_board_item_root, adapter.enabled);
        CustomClickTextView customClickTextView = (CustomClickTextView) binding.fourthView;
        ub1.n("itemBoardItemTvDes", customClickTextView);
        this.descriptionView = customClickTextView;
        RecyclerView recyclerView = (RecyclerView) binding.secondView;
        ub1.n("itemBoardItemRecyclerViewStaff", recyclerView);
        this.staffRecyclerView = recyclerView;
        ScalingImageView scalingImageView = (ScalingImageView) binding.imageView;
        ub1.n("itemBoardItemImv", scalingImageView);
        this.imageView = scalingImageView;
        View indicatorView = (View) binding.fifthView;
        ub1.n("itemBoardItemVRelevance", indicatorView);
        this.relevanceView = indicatorView;
        // The listener gets the adapter and this holder, not a model, so the tapped board is
        // looked up by position when the click happens.
        binding.getConstraintLayout().setOnClickListener(new MultiClickListener(0, adapter, this));
        ub1.o("ctx", adapter.context);
        // Horizontal list of staff for the board item.
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(0, false);
        // A fixed size lets the RecyclerView skip re-measuring itself when the staff adapter's
        // contents change.
        staffRecyclerView.setHasFixedSize(true);
        staffRecyclerView.setLayoutManager(linearLayoutManagerWrapper);
    }
}
