package meetings;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDialogChildNotesBinding;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * One agenda item of a staff meeting (item_meeting_agenda): title, description and time.
 */
public final class MeetingViewHolder extends RecyclerView.ViewHolder {
    public final CustomTextView titleView;
    public final CustomTextView contentView;
    public final CustomTextView dateView;

    // The binding holds the description, time and title views in that order.
    public MeetingViewHolder(ItemDialogChildNotesBinding binding) {
        super(binding.root);
        contentView = binding.itemDialogChildNotesTvName;
        dateView = binding.itemDialogChildNotesTvNote;
        titleView = binding.itemDialogChildNotesTvStaff;
    }
}
