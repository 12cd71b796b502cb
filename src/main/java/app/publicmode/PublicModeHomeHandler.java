/*
 * Observes results for the public-mode home screen, with one class serving several streams and the
 * type fixed at construction choosing what each callback does. Results arrive through
 * onGenericError: types 0 and 5 go to bindList, type 2 and any type without its own case go to
 * bindUser, 1 renders the responsible-person notice, 3 handles a check-in entity and 4 an on-duty
 * flag. bindList and bindUser switch on the same type again, so type 0 fills the home list while 5
 * opens a dialog list, and type 2 shows the responsible person while other types act on a PIN
 * lookup. The fragment's binding and alertDialog are shared state, and a dialog stored there by
 * one result can be dismissed by a later one.
 */
package app.publicmode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import au.com.dortelio.R;
import app.adapter.ConfirmDialogCallback;
import app.attendance2.DismissClickListener;
import app.binding.MultiLayoutBinding;
import databinding.PublicModeHomeBinding;
import app.board.SwitchClickListener;
import app.casual.CasualDetailAdapter;
import app.dialog.DialogHelper;
import androidx.navigation.fragment.NavHostFragment;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;
import views.ViewFinder;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import java.util.List;

public final class PublicModeHomeHandler extends StateObserver {
    /**
     * Selects the behaviour of every callback: values 0 to 5 have their own branches in
     * onGenericError, and anything else follows the default branches.
     */
    public final int type;
    public final PublicModeHomeFragment fragment;

    public PublicModeHomeHandler(PublicModeHomeFragment fragment, int type) {
        super(fragment);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onGenericError(Object p) {
        switch (this.type) {
            case 0:
                this.bindList((List) p);
                break;
            case 1:
                final InfoModel model = (InfoModel) p;
                // The superclass sees the value first, even when it is null; the notice is built
                // only afterwards.
                super.onGenericError((Object) model);
                if (model != null) {
                    final String string = this.fragment.getString(R.string.responsible_person_uv_alert_format);
                    ub1.n("getString(...)", (Object) string);
                    final Object[] array = new Object[1];
                    // The inflated layout is only probed for the layout_tablet id and is never
                    // attached; its root must be a ConstraintLayout or the cast below fails.
                    final View inflate = LayoutInflater.from(this.fragment.getBaseActivity()).inflate(R.layout.layout_tablet, null, false);
                    final View viewById = ViewFinder.findViewById(R.id.layout_tablet, inflate);
                    final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // In the case without a tablet container, a value of "X, Y" becomes "X<br>Y",
                    // which Html.fromHtml then renders as a line break.
                    final String responsiblePerson = model.responsiblePerson;
                    // Without the tablet container each person goes on its own line
                    array[0] = viewById == null ? responsiblePerson.replace(", ", "<br>") : responsiblePerson;
                    final String format = JsonBuilderUtil.format(array, 1, string, "format(format, *args)");
                    final Object binding = this.fragment.binding;
                    ub1.l(binding);
                    Spanned text;
                    // The fromHtml overload with flags exists from API 24 on, and flag 0 is the
                    // legacy mode; older devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        text = Html.fromHtml(format, 0);
                    }
                    else {
                        text = Html.fromHtml(format);
                    }
                    ub1.l((Object) text);
                    ((PublicModeHomeBinding) binding).tvUvNew.setText(text);
                }
                break;
            case 2:
                this.bindUser((UserModel) p);
                break;
            case 3:
                final BaseEntity baseEntity = (BaseEntity) p;
                super.onGenericError((Object) baseEntity);
                // Only a result equal to "logged" counts as a check-in: the server message is
                // shown, any stored dialog is closed and home data is requested again. A null
                // entity or any other result shows the staff check-in failure instead.
                if (baseEntity != null && ub1.b(baseEntity.getResult(), "logged")) {
                    final String message = baseEntity.getMessage();
                    if (message != null) {
                        this.fragment.showMessage(message);
                    }
                    final Dialog alertDialog = this.fragment.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    PublicModeHomeFragment.requestHomeData(this.fragment);
                    break;
                }
                this.fragment.getBaseActivity().showErrorRes(R.string.err_attendance_staff_check_in_fails);
                break;
            case 4:
                final Boolean b = (Boolean) p;
                super.onGenericError((Object) b);
                final PublicModeHomeFragment fragment4 = this.fragment;
                int n;
                // TRUE reloads home data and reports now_on_duty, while FALSE and null both report
                // booking_error; both messages go through showErrorRes.
                if (ub1.b((Object) b, Boolean.TRUE)) {
                    PublicModeHomeFragment.requestHomeData(this.fragment);
                    n = R.string.now_on_duty;
                }
                else {
                    n = R.string.booking_error;
                }
                fragment4.showErrorRes(n);
                break;
            case 5:
                this.bindList((List) p);
                break;
            default:
                this.bindUser((UserModel) p);
                break;
        }
    }

    @Override
    public final void onErrorRes(int p) {
        // Only type 2 intercepts errors: invalid_user logs out, and every other error id is
        // dropped without reaching the superclass. All other types forward errors unchanged.
        final int type = this.type;
        if (type != 2) {
            super.onErrorRes(p);
        }
        else if (p == R.string.invalid_user) {
            this.fragment.getBaseActivity().logout();
        }
    }

    @Override
    public final void onLoading() {
        // Types 1 and 2 skip the superclass onLoading, and every other type forwards it.
        switch (this.type) {
            default: {
                super.onLoading();
                break;
            }
            case 1:
            case 2: {
                break;
            }
        }
    }

    /**
     * Type 0 puts the list into the home RecyclerView through a MultiTypeAdapter whose clicks go
     * to PublicModeHomeClickListener. Any other type opens a cancellable dialog listing the items
     * in a CasualDetailAdapter, and a null list stops that branch right after the superclass call.
     */
    public final void bindList(final List list) {
        switch (this.type) {
            default: {
                super.onGenericError((Object) list);
                if (list == null) {
                    break;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getBaseActivity());
                // The dialog uses the room check-in PIN layout: fifthView holds the list,
                // secondView gets a SwitchClickListener with the binding, adapter and fragment,
                // and imageView dismisses the dialog.
                final MultiLayoutBinding dialogBinding = MultiLayoutBinding.inflateDialogRoomCheckInPin(LayoutInflater.from(this.fragment.getBaseActivity()));
                builder.setCancelable(true);
                builder.setView(dialogBinding.getView());
                final CasualDetailAdapter adapter = new CasualDetailAdapter(this.fragment.getBaseActivity(), null, list);
                final BaseActivity activity = this.fragment.getBaseActivity();
                final RecyclerView recyclerView = (RecyclerView) dialogBinding.fifthView;
                final int dividerColor = R.color.upload_edt_hint;
                final LinearLayoutManager manager = new LinearLayoutManagerWrapper(1, false);
                if (recyclerView != null) {
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(manager);
                    if (dividerColor > 0) {
                        // The divider follows the layout manager's orientation and is not drawn
                        // after the last row.
                        final MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(activity, null, manager.getOrientation());
                        decoration.setDividerColor(ContextCompat.getColor(activity, dividerColor));
                        decoration.setLastItemDecorated(false);
                        recyclerView.addItemDecoration(decoration);
                    }
                }
                recyclerView.setAdapter(adapter);
                final AlertDialog dialog = builder.create();
                ub1.l((Object) dialog);
                DialogHelper.prepare(dialog);
                ((CustomClickTextView) dialogBinding.secondView).setOnClickListener(new SwitchClickListener(dialogBinding, adapter, this.fragment, 6));
                ((CustomClickTextView) dialogBinding.imageView).setOnClickListener(new DismissClickListener(dialog, 5));
                // Kept on the fragment so that a later check-in result (type 3) or
                // responsible-person update (type 2) can dismiss it.
                this.fragment.alertDialog = dialog;
                dialog.show();
                break;
            }
            case 0: {
                super.onGenericError((Object) list);
                final PublicModeHomeBinding binding = PublicModeHomeFragment.getBinding(this.fragment);
                binding.recyclerView.setAdapter(new MultiTypeAdapter(this.fragment.getBaseActivity(), list, new PublicModeHomeClickListener(this.fragment), 16));
                break;
            }
        }
    }

    /**
     * For type 2 the model is the responsible person shown in the home header; for other types it
     * is the result of a PIN lookup, acted on only while the pin field holds text.
     */
    public final void bindUser(UserModel model) {
        switch (this.type) {
            default: {
                super.onGenericError((Object) model);
                final CharSequence text = PublicModeHomeFragment.getBinding(this.fragment).pinEdit.getText();
                // A null or empty pin text, or a null model, drops the result without showing
                // anything.
                if (!(text == null || text.length() == 0) && model != null) {
                    final String errorCode = model.errorCode;
                    // A non-empty errorCode shows a confirm dialog, where known codes map to
                    // string resources and an unknown code such as "expired" is shown as the raw
                    // text. An empty code counts as success: edtCode is cleared and navigation
                    // goes to ActionParentSignChild carrying the model.
                    if (errorCode.length() > 0) {
                        int messageRes = 0;
                        switch (errorCode) {
                            case "no_children":
                                messageRes = R.string.att_no_children;
                                break;
                            case "no_children_attending_today":
                                messageRes = R.string.att_no_children_attending;
                                break;
                            case "invalid_pin":
                                messageRes = R.string.invalid_pin;
                                break;
                        }
                        final BaseActivity activity = this.fragment.getBaseActivity();
                        final String string = messageRes != 0 ? this.fragment.getString(messageRes) : errorCode;
                        ub1.n("getString(...)", (Object) string);
                        final String string2 = this.fragment.getString(R.string.ok);
                        ub1.n("getString(...)", (Object) string2);
                        UiHelper.showConfirmDialog(activity, "", string, string2, "", new ConfirmDialogCallback(7, this.fragment), null, false);
                    }
                    else {
                        final Object binding = this.fragment.binding;
                        ub1.l(binding);
                        ((PublicModeHomeBinding) binding).edtCode.setText("");
                        NavHostFragment.findNavController(this.fragment).navigate(new ActionParentSignChild(model));
                    }
                }
                break;
            }
            case 2: {
                super.onGenericError((Object) model);
                if (model != null) {
                    final String name = model.name;
                    // An empty name hides nameText (8 is View.GONE) and skips the label; a
                    // non-empty one shows it (0 is View.VISIBLE).
                    if (name.length() == 0) {
                        PublicModeHomeFragment.getBinding(this.fragment).nameText.setVisibility(8);
                    }
                    else {
                        PublicModeHomeFragment.getBinding(this.fragment).nameText.setVisibility(0);
                        final Object binding = this.fragment.binding;
                        ub1.l(binding);
                        // The name and an optional bracketed title fill the two %s slots: name "X"
                        // with title "Director" gives "X (Director)", and an empty title gives
                        // just "X".
                        final String string = "%s%s";
                        final Object[] array = new Object[2];
                        array[0] = name;
                        final String title = model.title;
                        if (title.length() != 0) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append(" (");
                            sb.append(title);
                            sb.append(')');
                            array[1] = sb.toString();
                        }
                        else {
                            array[1] = "";
                        }
                        ((PublicModeHomeBinding) binding).tvRpName.setText(JsonBuilderUtil.format(array, 2, string, "format(format, *args)"));
                    }
                    // The avatar loads and any stored dialog is dismissed whether or not the name
                    // is empty, as long as the model is non-null.
                    final BaseActivity activity = this.fragment.getBaseActivity();
                    final Object avatarBinding = this.fragment.binding;
                    ub1.l(avatarBinding);
                    final CircularImageView imvRpAvatar = ((PublicModeHomeBinding) avatarBinding).imvRpAvatar;
                    ub1.n("imvRpAvatar", (Object) imvRpAvatar);
                    UiHelper.loadAvatar(activity, imvRpAvatar, model.avatar, "staff", true);
                    final Dialog alertDialog = this.fragment.alertDialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    break;
                }
                break;
            }
        }
    }
}
