/*
 * Base class for the hazard log list activity. It lazily builds one ActivityComponentManager per
 * instance and returns its component. Its constructor registers a ContextAvailableListener. It
 * replaces the default ViewModel factory with the result of qa1.q applied to BaseActivity's
 * factory.
 */
package au.com.dortelio.ui.hazardlogs.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.ContextAvailableListener;

import app.view.ViewProvider;

public abstract class Hilt_ElteRexActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ElteRexActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 15));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checks once without the lock for speed and again inside it, so only one manager is ever
        // created. The volatile field makes the first check see a complete object.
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
        // BaseActivity's factory is not returned directly. It is passed to qa1.q, and that result
        // is used.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
