/*
 * Adds Hilt wiring on top of BaseActivity. The constructor registers a ContextAvailableListener,
 * generatedComponent lazily creates one ActivityComponentManager for this activity, and the
 * default ViewModel factory is replaced by whatever qa1.q returns for this activity and the
 * inherited factory.
 */
package au.com.dortelio.ui.parentdetails;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ParentDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * volatile, so a thread that reads a non-null value outside the lock also sees a fully built
     * manager; it is only written inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Starts false; nothing in this class reads it or sets it again.
     */
    public boolean injected;

    public Hilt_ParentDetailsActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction, before any lifecycle callback, so the listener is
        // already in place when the context becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 7));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Create the component manager lazily, once, under the lock
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock: if two threads both saw null outside, only the
                // first to enter creates the manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
