/*
 * Holds the name, note and staff text views of one child-notes dialog row, read once from the
 * row's binding so a binder can fill them on each bind without looking them up again.
 */
package app.attendance2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDialogChildNotesBinding;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class ChildNotesViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView nameView;
    public final CustomTextView noteView;
    public final CustomTextView staffView;

    public ChildNotesViewHolder(ItemDialogChildNotesBinding itemDialogChildNotesBinding) {
        // The binding's root becomes itemView, the view RecyclerView places and recycles.
        super(itemDialogChildNotesBinding.root);
        CustomTextView nameTextView = itemDialogChildNotesBinding.itemDialogChildNotesTvName;
        ub1.n("itemDialogChildNotesTvName", nameTextView);
        this.nameView = nameTextView;
        CustomTextView noteTextView = itemDialogChildNotesBinding.itemDialogChildNotesTvNote;
        ub1.n("itemDialogChildNotesTvNote", noteTextView);
        this.noteView = noteTextView;
        CustomTextView staffTextView = itemDialogChildNotesBinding.itemDialogChildNotesTvStaff;
        ub1.n("itemDialogChildNotesTvStaff", staffTextView);
        this.staffView = staffTextView;
    }
}
