package app.roster;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRosterNoteBinding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * The roster's footer row (item_roster_note): the note staff see under the roster.
 */
public final class RosterNoteViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView note;

    public RosterNoteViewHolder(ItemRosterNoteBinding binding) {
        super(binding.root);
        note = binding.itemNappyTvHeader;
    }
}
