/*
 * Holds the splash screen's logo image and its DrawerLayout root, which getView returns; the
 * constructor only stores the two views it is given.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

/**
 * Binding of the activity_splash layout.
 */
public final class SplashBinding implements ViewProvider {
    public final DrawerLayout rootView;
    public final ImageView imvLogo;

    public SplashBinding(DrawerLayout rootView, ImageView imvLogo) {
        this.rootView = rootView;
        this.imvLogo = imvLogo;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
