/*
 * Stores the PIN screen's root, four section layouts, a logo button, the submit button and the PIN
 * field, all passed in by the caller. The constructor assigns each argument to the field of the
 * same name and does no lookups or checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

import app.view.ViewProvider;

/**
 * Binding of fragment_pin.
 */
public final class PublicModePinBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final LinearLayout centreLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout roomLayout;
    public final LinearLayout rpLayout;
    public final CustomImageButton loginLogo;
    public final CustomClickTextView submitButton;
    public final CustomEditText pinEdtCode;

    /**
     * The four LinearLayout arguments sit together in the order centre, options, room, rp. A swap
     * still compiles but binds one section's layout to another's name.
     */
    public PublicModePinBinding(RelativeLayout rootView, LinearLayout centreLayout, LinearLayout optionsLayout,
            LinearLayout roomLayout, LinearLayout rpLayout, CustomImageButton loginLogo,
            CustomClickTextView submitButton, CustomEditText pinEdtCode) {
        this.rootView = rootView;
        this.centreLayout = centreLayout;
        this.optionsLayout = optionsLayout;
        this.roomLayout = roomLayout;
        this.rpLayout = rpLayout;
        this.loginLogo = loginLogo;
        this.submitButton = submitButton;
        this.pinEdtCode = pinEdtCode;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
