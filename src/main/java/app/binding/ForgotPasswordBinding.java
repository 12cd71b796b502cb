/*
 * Keeps the forgot-password form's email field and submit control beside its root. Nothing is
 * looked up here, so the views are whatever the caller of the constructor supplies.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import app.view.ViewProvider;

/**
 * Binding of fragment_forgot_password.
 */
public final class ForgotPasswordBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomClickTextView forgotBtnSubmit;
    public final DrawableEditText forgotEdtEmail;

    public ForgotPasswordBinding(RelativeLayout rootView, CustomClickTextView forgotBtnSubmit,
            DrawableEditText forgotEdtEmail) {
        this.rootView = rootView;
        this.forgotBtnSubmit = forgotBtnSubmit;
        this.forgotEdtEmail = forgotEdtEmail;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
