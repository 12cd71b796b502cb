/*
 * Handles the employee details screen's results, which reach onGenericError after StateObserver's
 * own handling. Kind 0 copies a loaded EmployeeDetailsModel into the form's text fields through
 * the activity's binding; any other kind ignores every result except true.
 */
package staffinfo;

import app.ui.common.StateObserver;

import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;

import databinding.EmployeeDetailsBinding;

import model.EmployeeDetailsModel;

import res.StringRes;

/**
 * The employee details screen's two flows: kind 0 fills the form with the stored details, any
 * other kind closes the screen once the update was saved (true).
 */
public final class EmployeeDetailsObserver extends StateObserver {
    public final EmployeeDetailsActivity activity;
    public final int kind;

    public EmployeeDetailsObserver(EmployeeDetailsActivity activity, int kind) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        if (kind != 0) {
            // Boolean.TRUE.equals is false for null, for false and for any non-Boolean value, so
            // only a true result shows the updated message and finishes the screen.
            if (Boolean.TRUE.equals(data)) {
                activity.showErrorRes(StringRes.updated);
                activity.finish();
            }
            return;
        }
        if (data == null) {
            return;
        }
        // Any non-null result for kind 0 is cast, so data of another type throws here.
        EmployeeDetailsModel details = (EmployeeDetailsModel) data;
        // bindingOf is called on each result, so the form written is the one the activity holds at
        // that moment.
        EmployeeDetailsBinding binding = EmployeeDetailsActivity.bindingOf(activity);
        // Each field takes the model's value as it is; TextView.setText treats null as empty text,
        // so a missing value clears its box.
        binding.firstName.setText(details.firstname);
        binding.surName.setText(details.surname);
        binding.dob.setText(details.dob);
        binding.address.setText(details.address);
        binding.suburb.setText(details.suburb);
        binding.state.setText(details.state);
        binding.postcode.setText(details.postcode);
        binding.email.setText(details.email);
        binding.emerContact.setText(details.emergencyContact);
        binding.emerNumber.setText(details.emergencyContactNo);
        binding.nextKin.setText(details.nextOfKin);
        binding.tfn.setText(details.taxId);
        binding.bsb.setText(details.bankBsb);
        binding.bankAccount.setText(details.bankAccount);
        binding.phone.setText(details.contactNo);
        binding.usi.setText(details.usi);
    }
}
