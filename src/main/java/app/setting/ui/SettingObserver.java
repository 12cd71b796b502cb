package app.setting.ui;

import android.view.View;

import app.binding.SettingBinding;
import app.ui.common.StateObserver;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.UserModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

/**
 * The settings' request results; kind names the stream: 0 an account added (the add form closes),
 * 1 a switch to a stored account (the app goes on as after signing in), 2 a new profile photo (the
 * avatar reloads). Loading and errors are handled as on any screen.
 */
public final class SettingObserver extends StateObserver {
    public final SettingFragment fragment;
    public final int kind;

    public SettingObserver(SettingFragment fragment, int kind) {
        super(fragment);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGenericError(Object data) {
        super.onGenericError(data);
        SettingBinding binding = (SettingBinding) fragment.binding;
        switch (kind) {
            case 0:
                binding.addAccountButtonLayout.setVisibility(View.GONE);
                binding.addAccountFormLayout.setVisibility(View.VISIBLE);
                // The accounts list is read again, with the added account.
                ub1.F(com.bumptech.glide.c_2.A(fragment.getLifecycle()), null, 0, new AccountLoader(fragment, null), 3);
                binding.emailInput.getInputView().setText("");
                binding.passwordInput.getInputView().setText("");
                break;
            case 1:
                fragment.getBaseActivity().navigateAfterLogin(data instanceof UserModel ? (UserModel) data : null);
                break;
            default:
                UiHelper.loadAvatar(fragment.getBaseActivity(), binding.settingImvProfile, oi_2.Y(), oi_2.Z(), true);
                break;
        }
    }
}
