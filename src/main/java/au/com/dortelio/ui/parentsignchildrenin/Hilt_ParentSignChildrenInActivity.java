/*
 * Holds a Hilt ActivityComponentManager for the parent sign-in activity, created on the first
 * generatedComponent call and reused afterwards. The superclass ViewModel factory is wrapped with
 * qa1.q. Its constructor adds a ContextAvailableListener, which androidx invokes when the activity
 * gets its context.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import android.app.Activity;

import inject.ContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ParentSignChildrenInActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Read without the lock on the fast path, so it must stay volatile for other threads to see
     * the finished manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParentSignChildrenInActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps two racing threads from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity)this);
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
