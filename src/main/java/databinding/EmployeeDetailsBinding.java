/*
 * Holds the root RelativeLayout and sixteen CustomEditText fields of an employee details form, one
 * per detail, so callers read and fill the form through named fields while getView hands out the
 * root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_employee_details layout.
 */
public final class EmployeeDetailsBinding implements ViewProvider {
    /**
     * Every field is final and set once in the constructor, so a binding always points at the
     * views it was built with.
     */
    public final RelativeLayout rootView;
    public final CustomEditText address;
    public final CustomEditText bankAccount;
    public final CustomEditText bsb;
    public final CustomEditText dob;
    public final CustomEditText email;
    public final CustomEditText emerContact;
    public final CustomEditText emerNumber;
    public final CustomEditText firstName;
    public final CustomEditText nextKin;
    public final CustomEditText phone;
    public final CustomEditText postcode;
    public final CustomEditText state;
    public final CustomEditText suburb;
    public final CustomEditText surName;
    public final CustomEditText tfn;
    public final CustomEditText usi;

    /**
     * The sixteen edit parameters share one type and follow the alphabetical order of the field
     * names, so passing two of them in the wrong order still compiles and silently swaps which box
     * a field points to.
     */
    public EmployeeDetailsBinding(RelativeLayout rootView, CustomEditText address, CustomEditText bankAccount,
            CustomEditText bsb, CustomEditText dob, CustomEditText email, CustomEditText emerContact,
            CustomEditText emerNumber, CustomEditText firstName, CustomEditText nextKin, CustomEditText phone,
            CustomEditText postcode, CustomEditText state, CustomEditText suburb, CustomEditText surName,
            CustomEditText tfn, CustomEditText usi) {
        this.rootView = rootView;
        this.address = address;
        this.bankAccount = bankAccount;
        this.bsb = bsb;
        this.dob = dob;
        this.email = email;
        this.emerContact = emerContact;
        this.emerNumber = emerNumber;
        this.firstName = firstName;
        this.nextKin = nextKin;
        this.phone = phone;
        this.postcode = postcode;
        this.state = state;
        this.suburb = suburb;
        this.surName = surName;
        this.tfn = tfn;
        this.usi = usi;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
