/*
 * Injection base that the listing activity extends. It registers a context-available listener at
 * construction and creates its activity component manager lazily on first request. It also wraps
 * the default view model factory so that view models such as the listing one can be built with
 * their injected dependencies.
 */
package au.com.dortelio.ui.buyswapsell.add;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddSellItemActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddSellItemActivity() {
        // The listener is added in the constructor so it is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the lock once the manager
        // exists, and the locked check keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in, so it remains the base that the wrapped factory is
        // built on.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
