package app.childdetail;

import android.app.AlertDialog;

import app.binding.DialogEditChildNoteBinding;
import app.board.SwitchClickListener;

import au.com.dortelio.R;

/**
 * The child's note to the parent (the profile menu's note item and the day page's add button): OK
 * with a note sends it through SwitchClickListener's note branch (tasks/notes/add), whose result
 * ChildDetailCallback type 0 shows.
 */
public final class ChildNoteDialog {
    private ChildNoteDialog() {
    }

    public static AlertDialog show(ChildDetailFragment fragment) {
        DialogEditChildNoteBinding binding = DialogEditChildNoteBinding.inflate(fragment.getLayoutInflater());
        binding.lbTitle.setText(R.string.msg_add_note_parent);
        binding.btnOk.setText(R.string.ok);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).setView(binding.rootView).create();
        binding.btnOk.setOnClickListener(new SwitchClickListener(binding.edtNote, fragment, dialog, 2));
        dialog.show();
        return dialog;
    }
}
