package observers;

import app.ui.common.StateObserver;

import au.com.dortelio.ui.splash.SplashActivity;

/**
 * Leaves the splash once the signed-in user's centre configuration is saved. Errors are shown as
 * on any screen (an invalid user is signed out, a configuration that fails to load is reported).
 */
public final class SplashStateObserver extends StateObserver {
    public final SplashActivity activity;

    public SplashStateObserver(SplashActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onGenericError(Object data) {
        super.onGenericError(data);
        activity.navigateNext();
    }
}
