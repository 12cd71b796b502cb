/*
 * Base activity that lazily creates and shares one ActivityComponentManager and supplies the
 * default view model factory. generatedComponent uses double-checked locking on componentLock, so
 * the manager is built at most once even when several threads call it. The constructor registers a
 * context-available listener.
 */
package au.com.dortelio.ui.resetpassword;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ResetPasswordActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * volatile is needed for the unlocked first check, so a thread never sees a manager whose
     * construction has not finished.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_ResetPasswordActivity() {
        // The listener is registered in the constructor so it is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from the superclass is passed into qa1.q together with this activity, and
        // the result is returned as the default factory.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
