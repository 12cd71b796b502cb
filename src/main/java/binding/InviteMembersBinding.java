/*
 * Holds a LinearLayout root, three CustomEditText fields and two Spinner fields, assigned once in
 * the constructor, and returns the root through getView.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_invite_family_members layout.
 */
public final class InviteMembersBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * The three edit fields are same-typed constructor parameters, sorted by name, so a reordered
     * call site still compiles.
     */
    public final CustomEditText inviteMembersEdtEmail;
    public final CustomEditText inviteMembersEdtFirstName;
    public final CustomEditText inviteMembersEdtSurname;
    /**
     * The two Spinner fields are likewise interchangeable to the compiler.
     */
    public final Spinner inviteMembersSpnAccess;
    public final Spinner inviteMembersSpnRelationship;

    public InviteMembersBinding(LinearLayout rootView, CustomEditText inviteMembersEdtEmail,
            CustomEditText inviteMembersEdtFirstName, CustomEditText inviteMembersEdtSurname,
            Spinner inviteMembersSpnAccess, Spinner inviteMembersSpnRelationship) {
        this.rootView = rootView;
        this.inviteMembersEdtEmail = inviteMembersEdtEmail;
        this.inviteMembersEdtFirstName = inviteMembersEdtFirstName;
        this.inviteMembersEdtSurname = inviteMembersEdtSurname;
        this.inviteMembersSpnAccess = inviteMembersSpnAccess;
        this.inviteMembersSpnRelationship = inviteMembersSpnRelationship;
    }

    /**
     * Returns the LinearLayout root as a View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
