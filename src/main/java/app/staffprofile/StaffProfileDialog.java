/*
 * Shows one staff member, taken by position from a list of UserModels, as an alert dialog: the
 * full name as title and each non-empty role, email and phone on its own line. newInstance sets
 * the fields and retains the instance, so position, models and fromList survive a rotation. On
 * dismissal, the host activity is finished only when the dialog was opened without the list and
 * the activity is not changing configuration.
 */
package app.staffprofile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import au.com.dortelio.domain.model.UserModel;

import java.util.List;

/**
 * One staff member's profile over the staff list: name, role, email and phone. Opened for a
 * single member without the list (fromList false), closing it also closes the screen.
 */
public final class StaffProfileDialog extends DialogFragment {
    public static final int companionMarker = 0;

    /**
     * position indexes models, and onCreateDialog casts that entry to UserModel, so models must
     * hold UserModels and position must be in range.
     */
    public int position;
    public List models;
    public boolean fromList;

    public static StaffProfileDialog newInstance(int position, List models, boolean fromList) {
        StaffProfileDialog dialog = new StaffProfileDialog();
        dialog.position = position;
        dialog.models = models;
        dialog.fromList = fromList;
        // The fields are kept only on this object, not in arguments, so retaining it is what
        // carries them across a rotation.
        dialog.setRetainInstance(true);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        UserModel staff = (UserModel) models.get(position);
        StringBuilder details = new StringBuilder();
        // Null or empty parts are skipped; role "Educator", no email and phone "555" give
        // "Educator\n555\n", which trim turns into two lines.
        for (String line : new String[]{staff.role, staff.email, staff.phone}) {
            if (line != null && !line.isEmpty()) {
                details.append(line).append('\n');
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(staff.fullName)
                .setMessage(details.toString().trim())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The isChangingConfigurations check keeps a rotation's dismissal from finishing the
        // screen.
        if (!fromList && activity != null && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }
}
