/*
 * Lazily creates, under double-checked locking, a single ActivityComponentManager for this
 * activity and serves its component from generatedComponent. The constructor registers a
 * ContextAvailableListener tagged 4 before a context is available. The default view-model factory
 * is the superclass one passed through qa1.q.
 */
package au.com.dortelio.ui.newsletter;

import android.app.Activity;

import inject.ContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NewsletterActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NewsletterActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }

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
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
