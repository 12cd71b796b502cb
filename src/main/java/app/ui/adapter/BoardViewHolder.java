/*
 * Holds the views of one board row, taken from a CentreInOutDialogBinding, and turns clicks into
 * calls on the adapter's ItemActionListener. The edit button and the whole row are both wired
 * through ClickListenerWrapper to the same onClick, so the listener tells them apart only by the
 * view it receives. The staff list gets its layout manager once here; the adapter sets its
 * contents on each bind.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.google.android.gms.internal.ads.ub1;

public final class BoardViewHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter adapter;
    public final CustomImageButton editButton;
    public final CustomClickTextView createdByView;
    public final CustomClickTextView nameView;
    public final RecyclerView staffList;

    public BoardViewHolder(FeedAdapter feedAdapter, CentreInOutDialogBinding centreInOutDialogBinding) {
        super(centreInOutDialogBinding.getRoot());
        this.adapter = feedAdapter;
        // Each binding field is cast to the concrete view type the holder exposes; a field of
        // another type throws ClassCastException when the holder is created.
        CustomClickTextView customClickTextView = (CustomClickTextView) centreInOutDialogBinding.titleView;
        ub1.n("itemBoardTvName", customClickTextView);
        this.nameView = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) centreInOutDialogBinding.subtitleView;
        ub1.n("itemBoardTvCreatedBy", customClickTextView2);
        this.createdByView = customClickTextView2;
        CustomImageButton customImageButton = (CustomImageButton) centreInOutDialogBinding.buttonView;
        ub1.n("itemBoardImvEdit", customImageButton);
        this.editButton = customImageButton;
        RecyclerView recyclerView = (RecyclerView) centreInOutDialogBinding.listView;
        ub1.n("itemBoardRvStaff", recyclerView);
        this.staffList = recyclerView;
        // The 0 and 1 passed to ClickListenerWrapper select switch branches that do the same
        // thing, so both clicks reach onClick unchanged.
        this.editButton.setOnClickListener(new ClickListenerWrapper(this, 0));
        this.itemView.setOnClickListener(new ClickListenerWrapper(this, 1));
        BaseActivity baseActivity = feedAdapter.activity;
        ub1.o("ctx", baseActivity);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(0, false);
        // Fixed size lets RecyclerView skip measuring itself again when the staff adapter changes
        // its items.
        this.staffList.setHasFixedSize(true);
        this.staffList.setLayoutManager(linearLayoutManagerWrapper);
    }

    /**
     * Reads the board at index getBindingAdapterPosition() and passes that same index, the clicked view and the board to
     * the listener. The adapter must have a listener set and hold a BoardModel at that index.
     */
    public final void onClick(View view) {
        ub1.o("view", view);
        int position = getBindingAdapterPosition();
        // NO_POSITION means the holder is not bound to an item at this moment, for example while
        // it is being removed, so the click is dropped instead of reading a wrong index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = this.adapter.items.get(position);
        ub1.n("get(...)", item);
        BoardModel boardModel = (BoardModel) item;
        FeedAdapter feedAdapter = this.adapter;
        ItemActionListener itemActionListener = feedAdapter.adapterListener;
        ub1.l(itemActionListener);
        itemActionListener.onItemAction(getBindingAdapterPosition(), view, boardModel);
    }
}
