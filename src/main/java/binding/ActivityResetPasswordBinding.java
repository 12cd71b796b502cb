/*
 * Holds the reset-password screen's views: the RelativeLayout root, a logo image, a submit button
 * and two password fields. The constructor only stores the views it is given and does no lookup or
 * null check. getView returns the root.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding of the activity_reset_password layout.
 */
public final class ActivityResetPasswordBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RectangleImageView loginImvLogo;
    public final CustomClickTextView resetBtnSubmit;
    /**
     * First of the two password inputs.
     */
    public final DrawableEditText resetEdtPassword;
    /**
     * Second password input, kept apart from resetEdtPassword so that both values can be read
     * separately.
     */
    public final DrawableEditText resetEdtPasswordCfm;

    public ActivityResetPasswordBinding(RelativeLayout rootView, RectangleImageView loginImvLogo,
            CustomClickTextView resetBtnSubmit, DrawableEditText resetEdtPassword,
            DrawableEditText resetEdtPasswordCfm) {
        this.rootView = rootView;
        this.loginImvLogo = loginImvLogo;
        this.resetBtnSubmit = resetBtnSubmit;
        this.resetEdtPassword = resetEdtPassword;
        this.resetEdtPasswordCfm = resetEdtPasswordCfm;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
