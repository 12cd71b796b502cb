/*
 * Base for the market item detail screen that gives it one activity component manager and sends
 * the default view model factory through an extra step. The manager is built on first call to
 * generatedComponent under a lock, and the same manager is used after that. The constructor
 * registers a ContextAvailableListener, so its work runs once the activity's context becomes
 * available.
 */
package au.com.dortelio.ui.buyswapsell.details;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

public abstract class Hilt_MarketItemDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager that
     * another thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MarketItemDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
