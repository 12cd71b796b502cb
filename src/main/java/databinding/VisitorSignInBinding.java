/*
 * A sign-in form inside a root NestedScrollView: name, company, contact, comment and edtWwcNumber
 * fields, a regular visitors spinner with its label, a signature pad and the sign-in button. The
 * constructor stores them as given, and getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

/**
 * Binding of the fragment_visitor_sign_in layout.
 */
public final class VisitorSignInBinding implements ViewProvider {
    public final NestedScrollView rootView;
    public final CustomClickTextView btnSignIn;
    public final CustomEditText edtComment;
    public final CustomEditText edtCompany;
    public final CustomEditText edtContact;
    public final CustomEditText edtName;
    public final CustomEditText edtWwcNumber;
    // The regular visitors' label, which the visitor list hides with the spinner when it is empty.
    public final CustomTextView lbRegularVisitors, regularVisitorsContainer;
    public final SignatureView signatureView;
    public final Spinner spnRegularVisitors;

    /**
     * There are ten arguments but eleven view fields: regularVisitorsContainer has no argument of
     * its own and is filled from lbRegularVisitors.
     */
    public VisitorSignInBinding(NestedScrollView rootView, CustomClickTextView btnSignIn,
            CustomEditText edtComment, CustomEditText edtCompany, CustomEditText edtContact,
            CustomEditText edtName, CustomEditText edtWwcNumber, CustomTextView lbRegularVisitors,
            SignatureView signatureView, Spinner spnRegularVisitors) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.edtComment = edtComment;
        this.edtCompany = edtCompany;
        this.edtContact = edtContact;
        this.edtName = edtName;
        this.edtWwcNumber = edtWwcNumber;
        // Both fields are set to the one label passed in, so lbRegularVisitors and
        // regularVisitorsContainer are the same view; showing or hiding it through either affects
        // the other.
        this.lbRegularVisitors = this.regularVisitorsContainer = lbRegularVisitors;
        this.signatureView = signatureView;
        this.spnRegularVisitors = spnRegularVisitors;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
