/*
 * Holds the views of one private note row, the staff, date and note text views and a nested media
 * list, all read from a CentreInOutDialogBinding. The constructor also sets up the media
 * RecyclerView once, so that setup is shared by every bind of this holder.
 */
package app.notes.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import app.ui.adapter.MultiTypeAdapter;

import app.binding.CentreInOutDialogBinding;

import com.google.android.gms.internal.ads.ub1;

public final class PrivateNoteViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView staffTextView;
    public final CustomClickTextView dateTextView;
    public final CustomClickTextView noteTextView;
    public final RecyclerView mediaRecyclerView;

    /**
     * The adapter is read here only for its context.
     */
    public PrivateNoteViewHolder(MultiTypeAdapter multiTypeAdapter,
                                 CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        CustomClickTextView customClickTextView = (CustomClickTextView) binding.itemPrivateNoteTvStaff;
        ub1.n("itemPrivateNoteTvStaff", customClickTextView);
        this.staffTextView = customClickTextView;
        CustomClickTextView customClickTextView2 = (CustomClickTextView) binding.itemPrivateNoteTvDate;
        ub1.n("itemPrivateNoteTvDate", customClickTextView2);
        this.dateTextView = customClickTextView2;
        CustomClickTextView customClickTextView3 = (CustomClickTextView) binding.itemPrivateNoteTvNote;
        ub1.n("itemPrivateNoteTvNote", customClickTextView3);
        this.noteTextView = customClickTextView3;
        RecyclerView recyclerView = (RecyclerView) binding.itemPrivateNoteRvMedia;
        ub1.n("itemPrivateNoteRvMedia", recyclerView);
        this.mediaRecyclerView = recyclerView;

        ub1.o("ctx", multiTypeAdapter.context);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(0, false);
        // Fixed size tells RecyclerView that item changes never resize the list itself, so it can
        // skip re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        // The layout manager is attached once per holder, and a RecyclerView needs one before it
        // can lay out any media items.
        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
    }
}
