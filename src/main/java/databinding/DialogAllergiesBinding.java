/*
 * Binds the views of a dialog: a title, a body text and an OK button. inflate creates the layout
 * unattached and passes it to bind. bind finds the three views by id in a fixed order and returns
 * a binding only when all are present. getView returns the root for the dialog to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the dialog_allergies layout.
 */
public final class DialogAllergiesBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView dialogTitle;
    public final CustomTextView dialogAllergiesTxt;
    public final CustomClickTextView dialogAllergiesBtnOk;

    public DialogAllergiesBinding(LinearLayout root, CustomTextView dialogTitle,
            CustomTextView dialogAllergiesTxt, CustomClickTextView dialogAllergiesBtnOk) {
        this.root = root;
        this.dialogTitle = dialogTitle;
        this.dialogAllergiesTxt = dialogAllergiesTxt;
        this.dialogAllergiesBtnOk = dialogAllergiesBtnOk;
    }

    @Override
    public final View getView() {
        return root;
    }

    public static DialogAllergiesBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the caller must attach the root, and no parent layout params
        // are applied.
        return bind(inflater.inflate(R.layout.dialog_allergies, null, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static DialogAllergiesBinding bind(View view) {
        int id;
        // Lookups go title, text, button, so if the title is absent the other two are never
        // searched for.
        missing: {
            id = R.id.dialog_title;
            CustomTextView dialogTitle = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (dialogTitle == null) break missing;
            id = R.id.dialog_allergies_txt;
            CustomTextView dialogAllergiesTxt = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (dialogAllergiesTxt == null) break missing;
            id = R.id.dialog_allergies_btn_ok;
            CustomClickTextView dialogAllergiesBtnOk = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (dialogAllergiesBtnOk == null) break missing;
            // The root is cast to LinearLayout without a check, so another root type throws
            // ClassCastException instead of the missing-view message.
            return new DialogAllergiesBinding((LinearLayout) view, dialogTitle, dialogAllergiesTxt,
                    dialogAllergiesBtnOk);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
