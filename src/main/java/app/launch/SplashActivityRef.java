package app.launch;

import au.com.dortelio.ui.splash.SplashActivity;

import pl.droidsonroids.gif.AnimationListener;

/**
 * Keeps one SplashActivity reference, fixed at construction; when the splash GIF has played its
 * loop, the session data is loaded as after the static image.
 */
public final class SplashActivityRef implements AnimationListener {

    public final SplashActivity activity;

    public SplashActivityRef(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAnimationCompleted(int loopNumber) {
        activity.loadSessionData();
    }

}
