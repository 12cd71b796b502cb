package app.launch;

import au.com.dortelio.ui.splash.SplashActivity;

/**
 * Keeps one SplashActivity reference, fixed at construction.
 */
public final class SplashActivityRef {

    public final SplashActivity activity;

    public SplashActivityRef(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

}
