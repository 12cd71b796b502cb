package app.library.details;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDialogChildNotesBinding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * One review of a library book: date, reviewer and review text, in the binding's three slots in
 * that order.
 */
public final class LibraryReviewViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView tvDate;
    public final CustomTextView tvName;
    public final CustomTextView tvReview;

    public LibraryReviewViewHolder(ItemDialogChildNotesBinding binding) {
        super(binding.root);
        this.tvDate = binding.itemDialogChildNotesTvName;
        this.tvName = binding.itemDialogChildNotesTvNote;
        this.tvReview = binding.itemDialogChildNotesTvStaff;
    }
}
