/*
 * A sign-out form's root NestedScrollView, a RecyclerView, a signature pad and the submit button,
 * stored as given by the constructor; getView returns the root.
 */
package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Binding of the fragment_visitor_sign_out layout.
 */
public final class VisitorSignOutBinding implements ViewProvider {
    public final NestedScrollView rootView;
    public final CustomClickTextView btnSubmit;
    public final RecyclerView recyclerView;
    public final SignatureView signatureView;

    /**
     * Each argument becomes its final field unchecked, so a null view stays null.
     */
    public VisitorSignOutBinding(NestedScrollView rootView, CustomClickTextView btnSubmit,
            RecyclerView recyclerView, SignatureView signatureView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.recyclerView = recyclerView;
        this.signatureView = signatureView;
    }

    /**
     * Returns the root as a plain View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
