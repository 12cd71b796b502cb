/*
 * Handles the confirm button of a remove-account dialog. It takes the account's row out of the
 * settings accounts layout, passes a RemoveUserAction for the user id to ub1.F together with e_2.U
 * of the view model and IoDispatcher.IO, and then dismisses the dialog.
 */
package app.setting.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SettingBinding;
import app.view.ViewProvider;

import au.com.dortelio.ui.setting.SettingViewModel;

import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

public final class RemoveUserListener implements DialogInterface.OnClickListener {

    public final View accountView;

    public final SettingFragment fragment;

    public final String userId;

    public RemoveUserListener(SettingFragment settingFragment, ConstraintLayout constraintLayout, String str) {
        this.fragment = settingFragment;
        this.accountView = constraintLayout;
        this.userId = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        int defaultValue = SettingFragment.DEFAULT_VALUE;
        SettingFragment settingFragment = this.fragment;
        ub1.o("this$0", settingFragment);
        String userId = this.userId;
        ub1.o("$userId", userId);
        ViewProvider viewProvider = settingFragment.binding;
        ub1.l(viewProvider);
        ((SettingBinding) viewProvider).accountsLayout.removeView(this.accountView);
        SettingViewModel settingViewModel = settingFragment.getSettingViewModel();
        // The row is removed before the action is handed off, so the layout changes whatever the
        // action's later outcome.
        ub1.F(com.bumptech.glide.e_2.U(settingViewModel), IoDispatcher.IO, 0, new RemoveUserAction(settingViewModel, userId, null), 2);
        // Dismissal is skipped when the callback receives no dialog.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
