/*
 * The screen's two flows both arrive through StateObserver's onGenericError, and the type field
 * chooses the branch there: the loading indicator is hidden first in every case, then type 0 fills
 * the form and any other type closes a save.
 */
package app.parentdetails.flows;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.binding.ParentDetailsBinding;
import app.ui.common.StateObserver;
import au.com.dortelio.R;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;

/**
 * The parent details screen's two flows: type 0 the loaded details (a UserModel) fill the form
 * and the photo; type 1 a finished save, which drops the sent photo and says so.
 */
public final class ParentDetailsFlowObserver extends StateObserver {
    public final ParentDetailsActivity activity;
    public final int type;

    public ParentDetailsFlowObserver(ParentDetailsActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        activity.hideLoading();
        // Any non-zero type is a save: the pending items are cleared and the updated string is
        // shown through the error display, whatever data holds.
        if (type != 0) {
            activity.pendingItems.clear();
            activity.showErrorRes(R.string.updated);
            return;
        }
        // Null or any value that is not a UserModel leaves the form untouched.
        if (!(data instanceof UserModel)) {
            return;
        }
        UserModel user = (UserModel) data;
        ParentDetailsBinding binding = (ParentDetailsBinding) activity.getBinding();
        binding.parentDetailsEdtEmail.setText(user.email);
        binding.parentDetailsEdtAddress.setText(user.address);
        binding.parentDetailsEdtSuburb.setText(user.suburb);
        binding.parentDetailsEdtState.setText(user.state);
        binding.parentDetailsEdtPostcode.setText(user.postcode);
        binding.parentDetailsEdtPhone.setText(user.phone);
        binding.parentDetailsEdtWorkPhone.setText(user.workPhone);
        binding.parentDetailsEdtHomePhone.setText(user.homePhone);
        binding.parentDetailsEdtCrn.setText(user.crn);
        // The same pattern the date picker writes.
        if (user.dateOfBirth != null) {
            binding.parentDetailsEdtDob.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(user.dateOfBirth));
        }
        // With an empty avatar the photo view keeps what it shows; otherwise Glide loads it, tied
        // to the activity's lifecycle.
        if (!user.avatar.isEmpty()) {
            Glide.with(activity).load(user.avatar).into(binding.parentDetailsImvPhoto);
        }
    }
}
