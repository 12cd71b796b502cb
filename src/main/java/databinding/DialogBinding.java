package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding shared by two dialogs. viewType records which layout filled it: 0
 * dialog_change_child_room_multiple (update button, room spinner, child list and title), 1
 * dialog_staff_pin (title, PIN field, confirm and cancel). Fields the layout lacks stay null.
 */
public final class DialogBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final View btnConfirm;
    public final View btnCancel;
    public final View tvTitle;
    public final CustomEditText pinEdt;
    public final Spinner spinner;
    public final RecyclerView recyclerView;

    // Layout this binding was created for.
    public final int viewType;

    public DialogBinding(LinearLayout rootView, CustomClickTextView btnUpdate, Spinner spinner, RecyclerView recyclerView,
            CustomTextView title, int viewType) {
        this.rootView = rootView;
        this.btnConfirm = btnUpdate;
        this.btnCancel = null;
        this.tvTitle = title;
        this.pinEdt = null;
        this.spinner = spinner;
        this.recyclerView = recyclerView;
        this.viewType = viewType;
    }

    private DialogBinding(LinearLayout rootView, CustomTextView tvTitle, CustomEditText pinEdt,
            CustomClickTextView btnConfirm, CustomClickTextView btnCancel) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.tvTitle = tvTitle;
        this.pinEdt = pinEdt;
        this.spinner = null;
        this.recyclerView = null;
        this.viewType = 1;
    }

    public final LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /**
     * Inflates the staff PIN dialog without a parent; the caller hands the root to the dialog.
     * id holds the view being looked up, so the exception names the first one that is missing.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_staff_pin, null, false);
        int id;
        missing: {
            id = R.id.lb_title;
            CustomTextView tvTitle = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (tvTitle == null) break missing;
            id = R.id.pin_edt;
            CustomEditText pinEdt = (CustomEditText) ViewFinder.findChildViewById(id, view);
            if (pinEdt == null) break missing;
            id = R.id.btn_ok;
            CustomClickTextView btnConfirm = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (btnConfirm == null) break missing;
            id = R.id.btn_cancel;
            CustomClickTextView btnCancel = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (btnCancel == null) break missing;
            return new DialogBinding((LinearLayout) view, tvTitle, pinEdt, btnConfirm, btnCancel);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
