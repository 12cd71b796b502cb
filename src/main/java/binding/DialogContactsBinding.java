/*
 * Binds a dialog's title, list and OK button either from a freshly inflated dialog_contacts layout
 * or from an existing view. inflate creates the view tree and passes it to bind, which looks up
 * each child by id in a fixed order and either builds the binding or throws naming the first child
 * it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the dialog_contacts layout.
 */
public final class DialogContactsBinding implements ViewProvider {
    public final LinearLayout root;
    public final CustomTextView lbTitle;
    public final RecyclerView recyclerView;
    public final CustomClickTextView btnOk;

    public DialogContactsBinding(LinearLayout root, CustomTextView lbTitle, RecyclerView recyclerView,
            CustomClickTextView btnOk) {
        this.root = root;
        this.lbTitle = lbTitle;
        this.recyclerView = recyclerView;
        this.btnOk = btnOk;
    }

    @Override
    public final View getView() {
        return root;
    }

    public static DialogContactsBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned view is the layout's detached root, and its own layout
        // attributes are not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.dialog_contacts, null, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static DialogContactsBinding bind(View view) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below; only a complete
        // set of views reaches the return.
        missing: {
            id = R.id.lb_title;
            CustomTextView lbTitle = (CustomTextView) ViewFinder.findChildViewById(id, view);
            if (lbTitle == null) break missing;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView == null) break missing;
            id = R.id.btn_ok;
            CustomClickTextView btnOk = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (btnOk == null) break missing;
            // The root cast fails with ClassCastException if the given view is not a LinearLayout;
            // a child of the wrong class likewise fails at its own cast above, before its null
            // check.
            return new DialogContactsBinding((LinearLayout) view, lbTitle, recyclerView, btnOk);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
