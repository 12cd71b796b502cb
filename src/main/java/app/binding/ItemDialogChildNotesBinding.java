/*
 * Holds one child note row: its ConstraintLayout root and three texts for the child's name, the
 * note and the staff member, all passed in by the caller. The four-argument constructor does the
 * assignment. The five-argument one forwards to it and drops the int, so both produce the same
 * fields. Nothing is looked up by id, and callers read root directly since the class does not
 * implement ViewProvider.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of item_dialog_child_notes.
 */
public final class ItemDialogChildNotesBinding {
    public final ConstraintLayout root;
    public final CustomTextView itemDialogChildNotesTvName;
    public final CustomTextView itemDialogChildNotesTvNote;
    public final CustomTextView itemDialogChildNotesTvStaff;

    public ItemDialogChildNotesBinding(ConstraintLayout root, CustomTextView itemDialogChildNotesTvName,
            CustomTextView itemDialogChildNotesTvNote, CustomTextView itemDialogChildNotesTvStaff) {
        this.root = root;
        this.itemDialogChildNotesTvName = itemDialogChildNotesTvName;
        this.itemDialogChildNotesTvNote = itemDialogChildNotesTvNote;
        this.itemDialogChildNotesTvStaff = itemDialogChildNotesTvStaff;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ItemDialogChildNotesBinding(ConstraintLayout root, CustomTextView itemDialogChildNotesTvName,
            CustomTextView itemDialogChildNotesTvNote, CustomTextView itemDialogChildNotesTvStaff, int type) {
        this(root, itemDialogChildNotesTvName, itemDialogChildNotesTvNote, itemDialogChildNotesTvStaff);
    }
}
