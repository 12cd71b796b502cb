/*
 * Inflates the edit-child-note dialog layout and looks up its OK button, note field and title,
 * failing at once if any is absent. inflate checks each view in turn and builds the binding only
 * when all three are found, and getRoot and getView both return the inflated ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import res.IdRes;
import res.LayoutRes;

import app.view.ViewProvider;

import views.ViewFinder;

public final class DialogEditChildNoteBinding implements ViewProvider {

    public final int layoutType;

    public final ConstraintLayout rootView;

    public final CustomClickTextView btnOk;

    public final CustomEditText edtNote;

    public final CustomTextView lbTitle;

    public DialogEditChildNoteBinding(ConstraintLayout constraintLayout,
                                      CustomClickTextView btnOk,
                                      CustomEditText edtNote,
                                      CustomTextView lbTitle,
                                      int layoutType) {
        this.layoutType = layoutType;
        this.rootView = constraintLayout;
        this.btnOk = btnOk;
        this.edtNote = edtNote;
        this.lbTitle = lbTitle;
    }

    /** The note field under the names the board-list and child-note dialogs use. */
    public final CustomEditText getDialogBoardListEdt() {
        return edtNote;
    }

    /**
     * Second name for the same edtNote field, like getDialogBoardListEdt.
     */
    public final CustomEditText getDialogChildNoteEdt() {
        return edtNote;
    }

    public static DialogEditChildNoteBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the root itself.
        View root = inflater.inflate(LayoutRes.dialog_edit_child_note, null, false);
        // id always holds the ID being looked up, so if a lookup returns null the exception below
        // names exactly that view; for example, a missing title reports
        // dialog_child_note_lb_title.
        int id = IdRes.dialog_child_note_btn_ok;
        CustomClickTextView btnOk = (CustomClickTextView) ViewFinder.find(id, root);
        if (btnOk != null) {
            id = IdRes.dialog_child_note_edt;
            CustomEditText edtNote = (CustomEditText) ViewFinder.find(id, root);
            if (edtNote != null) {
                id = IdRes.dialog_child_note_lb_title;
                CustomTextView lbTitle = (CustomTextView) ViewFinder.find(id, root);
                if (lbTitle != null) {
                    // Bindings made here always carry layoutType 1.
                    return new DialogEditChildNoteBinding((ConstraintLayout) root, btnOk, edtNote, lbTitle, 1);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return getRoot();
    }
}
