/*
 * Binds the views of a dialog with a title, a comment field, a SignatureView and an OK button.
 * inflate builds the layout with no parent and hands it to bind. bind looks up the four views by
 * id one after another and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the missing view. getView returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Binding of the dialog_not_attending layout.
 */
public final class DialogNotAttendingBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView dialogNonAttendanceLbTitle;
    public final CustomEditText dialogNonAttendanceEdtComment;
    public final SignatureView dialogNonAttendanceSignatureView;
    public final CustomClickTextView dialogNonAttendanceBtnOk;

    public DialogNotAttendingBinding(LinearLayout root, CustomTextView dialogNonAttendanceLbTitle,
            CustomEditText dialogNonAttendanceEdtComment, SignatureView dialogNonAttendanceSignatureView,
            CustomClickTextView dialogNonAttendanceBtnOk) {
        this.root = root;
        this.dialogNonAttendanceLbTitle = dialogNonAttendanceLbTitle;
        this.dialogNonAttendanceEdtComment = dialogNonAttendanceEdtComment;
        this.dialogNonAttendanceSignatureView = dialogNonAttendanceSignatureView;
        this.dialogNonAttendanceBtnOk = dialogNonAttendanceBtnOk;
    }

    @Override
    public final View getView() {
        return root;
    }

    public static DialogNotAttendingBinding inflate(LayoutInflater inflater) {
        // With no parent and false, the root comes back detached, so whatever shows it must attach
        // it.
        return bind(inflater.inflate(R.layout.dialog_not_attending, null, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static DialogNotAttendingBinding bind(View view) {
        int id;
        // The order only affects the message: if both the comment field and the OK button are
        // missing, the exception names the comment field because it is looked up first.
        missing: {
            id = R.id.dialog_non_attendance_lb_title;
            CustomTextView dialogNonAttendanceLbTitle = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (dialogNonAttendanceLbTitle == null) break missing;
            id = R.id.dialog_non_attendance_edt_comment;
            CustomEditText dialogNonAttendanceEdtComment = (CustomEditText) ViewFinder.findChildViewById(id, view);
            if (dialogNonAttendanceEdtComment == null) break missing;
            id = R.id.dialog_non_attendance_signature_view;
            SignatureView dialogNonAttendanceSignatureView = (SignatureView) ViewFinder.findChildViewById(id, view);
            if (dialogNonAttendanceSignatureView == null) break missing;
            id = R.id.dialog_non_attendance_btn_ok;
            CustomClickTextView dialogNonAttendanceBtnOk = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (dialogNonAttendanceBtnOk == null) break missing;
            // The root view is cast to LinearLayout with no check, so a different root type throws
            // ClassCastException here instead of the missing-view exception.
            return new DialogNotAttendingBinding((LinearLayout) view, dialogNonAttendanceLbTitle,
                    dialogNonAttendanceEdtComment, dialogNonAttendanceSignatureView,
                    dialogNonAttendanceBtnOk);
        }
        // getResourceName expands the int id to its full resource name, so the message shows the
        // package and type before the entry name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
