/*
 * Handles dependency-injection setup for EventDetailActivity. It registers a context-available
 * listener in its constructor, builds one ActivityComponentManager lazily on the first
 * generatedComponent call, and provides a view model factory derived from the base factory through
 * qa1.q.
 */
package au.com.dortelio.ui.eventdetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import app.view.ViewProvider;

import inject.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_EventDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_EventDetailActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 7));
    }

    /**
     * Double-checked locking. The volatile field lets the first, unlocked read skip the lock once
     * the manager exists, and the second check under componentLock ensures only one manager is
     * created when two threads race.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed to qa1.q, and its result is returned in place
        // of the base factory.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
