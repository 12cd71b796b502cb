/*
 * Base activity class that lazily builds a Hilt ActivityComponentManager for itself and returns
 * that manager's generated component on every call. It supplies its default ViewModel factory by
 * passing the superclass factory through qa1.q. The constructor registers a listener that androidx
 * calls once a context is available.
 */
package au.com.dortelio.ui.parentincidentreports;

import android.app.Activity;

import inject.ContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ParentIncidentReportsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ParentIncidentReportsActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, since another thread may have set the field after
                // the first check.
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
