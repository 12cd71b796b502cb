/*
 * Handles the results the PIN fragment observes, with type choosing the handler to match the order
 * in initObservers. Type 0 takes the user found by the PIN search. Type 1 takes the Boolean from
 * the toast flow. Type 2 takes a list from the error flow and shows it in a room dialog. Any other
 * type takes a BaseEntity from the navigation flow. Each branch calls the base onGenericError
 * before its own handling, and the dialog branches store their dialog in the fragment's dialog
 * field for later dismissal.
 */
package app.ui.pin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance2.DismissClickListener;
import app.binding.MultiLayoutBinding;
import app.board.SwitchClickListener;
import app.casual.CasualDetailAdapter;
import androidx.core.content.ContextCompat;
import app.convert.AppPreferences;
import app.dialog.DialogHelper;
import navigation.Navigator;
import app.res.AppColors;
import app.res.StringRes;
import text.StringUtils;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.util.List;

public final class ResultObserver extends StateObserver
{
    /**
     * 0 to 3 as passed from initObservers; any value other than 0, 1 or 2 goes to the BaseEntity
     * branch.
     */
    public final int type;
    
    public final PublicModePinFragment fragment;
    
    public ResultObserver(final PublicModePinFragment fragment, final int type) {
        super(fragment);
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onGenericError(final Object o) {
        int type = this.type;
        PublicModePinFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                UserModel userModel = (UserModel) o;
                super.onGenericError(userModel);
                // Only users whose role is "admin" or "staff" leave public mode; other roles, or a
                // null model, fall through with nothing else done.
                if (ub1.b(userModel != null ? userModel.role : null, "admin")
                        || ub1.b(userModel != null ? userModel.role : null, "staff")) {
                    AppPreferences appPreferences = AppPreferences.instance;
                    // Turns attendance mode off and clears the attendance user id before
                    // navigating away.
                    appPreferences.putBoolean("pref_is_attendance_mode_enabled", Boolean.FALSE);
                    String s = "";
                    appPreferences.putString("pref_attendance_mode_user_id", "");
                    userModel.userType = "staff";
                    fragment.getClass();
                    SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                    String string;
                    if (sharedPreferences != null) {
                        string = sharedPreferences.getString("pref_user_type", "");
                    }
                    else {
                        string = null;
                    }
                    if (string != null) {
                        s = string;
                    }
                    // An empty or missing stored user type counts like "parent"
                    // (case-insensitive): the track view model is refreshed and the home screen
                    // opens. Otherwise a "maintenance" staff type opens the maintenance screen,
                    // and any other type opens the main screen.
                    if (s.length() == 0 || StringUtils.equals(s, "parent", true)) {
                        ((TrackViewModel) fragment.trackViewModel.getValue()).refresh();
                        Navigator.navigateToHome(fragment.getBaseActivity(), false, 0, null, 30);
                    }
                    else if (StringUtils.equals(AppPreferences.getString("pref_staff_type"), "maintenance", true)) {
                        Navigator.navigateToMaintenance(fragment.getBaseActivity());
                    }
                    else {
                        Navigator.navigateToMain(fragment.getBaseActivity(), true);
                    }
                }
                return;
            }
            case 1: {
                Boolean result = (Boolean) o;
                super.onGenericError(result);
                int messageRes;
                // Only Boolean.TRUE counts as success; false or null shows the booking error
                // message.
                if (ub1.b(result, Boolean.TRUE)) {
                    // On success the child status fragment reloads before the on-duty message is
                    // shown.
                    fragment.refreshNorvoNex();
                    messageRes = StringRes.now_on_duty;
                }
                else {
                    messageRes = StringRes.booking_error;
                }
                fragment.showErrorRes(messageRes);
                return;
            }
            case 2: {
                List list = (List) o;
                super.onGenericError(list);
                // A null list shows no dialog at all.
                if (list != null) {
                    int state = PublicModePinFragment.EMPTY_STATE;
                    fragment.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getBaseActivity());
                    MultiLayoutBinding binding = MultiLayoutBinding.inflateDialogRoomCheckInPin(LayoutInflater.from(fragment.getBaseActivity()));
                    builder.setCancelable(true);
                    builder.setView(binding.getView());
                    // The adapter is shared with the dialog's action button listener below, so
                    // that listener can read what is shown in the list.
                    CasualDetailAdapter adapter = new CasualDetailAdapter(fragment.getBaseActivity(), null, list);
                    BaseActivity activity = fragment.getBaseActivity();
                    RecyclerView recyclerView = (RecyclerView) binding.thirdView;
                    int upload_edt_hint = AppColors.upload_edt_hint;
                    LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(1, false);
                    if (recyclerView != null) {
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(layoutManager);
                        // The divider is added only for a positive colour resource id, because a
                        // zero id could not be resolved by ContextCompat.getColor.
                        if (upload_edt_hint > 0) {
                            MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(activity, null, layoutManager.getOrientation());
                            decoration.setDividerColor(ContextCompat.getColor(activity, upload_edt_hint));
                            // No divider after the last row.
                            decoration.setLastItemDecorated(false);
                            recyclerView.addItemDecoration(decoration);
                        }
                        recyclerView.setAdapter(adapter);
                    }
                    AlertDialog dialog = builder.create();
                    ub1.l(dialog);
                    DialogHelper.prepare(dialog);
                    ((CustomClickTextView) binding.secondView).setOnClickListener(new SwitchClickListener(binding, adapter, fragment, 5));
                    ((CustomClickTextView) binding.imageView).setOnClickListener(new DismissClickListener(dialog, 1));
                    // Stored so a later "logged" result in the default branch can dismiss it.
                    fragment.dialog = dialog;
                    dialog.show();
                }
                return;
            }
            default: {
                BaseEntity baseEntity = (BaseEntity) o;
                super.onGenericError(baseEntity);
                // Success is only a non-null entity whose result equals "logged": its message is
                // shown if present, any open dialog is dismissed, and the child status is
                // reloaded.
                if (baseEntity != null && ub1.b(baseEntity.getResult(), "logged")) {
                    String message = baseEntity.getMessage();
                    if (message != null) {
                        fragment.showMessage(message);
                    }
                    Dialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    fragment.refreshNorvoNex();
                }
                else {
                    int state = PublicModePinFragment.EMPTY_STATE;
                    // Every other outcome, including a null entity, shows the staff check-in
                    // failure message through the activity.
                    fragment.getBaseActivity().showErrorRes(StringRes.err_attendance_staff_check_in_fails);
                }
                return;
            }
        }
    }
}
