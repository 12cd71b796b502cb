/*
 * Holds the views of a form details screen: a sign-in text button, a LinearLayout for the detail
 * rows, the revChildren list with its textChildren label, and the root LinearLayout that getView
 * returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_form_details layout.
 */
public final class FormDetailsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnSignIn;
    public final LinearLayout llDetails;
    public final RecyclerView revChildren;
    public final CustomTextView textChildren;

    /**
     * Fields are final and taken as given, so each binding keeps the views it was built with.
     */
    public FormDetailsBinding(LinearLayout rootView, CustomClickTextView btnSignIn, LinearLayout llDetails,
            RecyclerView revChildren, CustomTextView textChildren) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.llDetails = llDetails;
        this.revChildren = revChildren;
        this.textChildren = textChildren;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
