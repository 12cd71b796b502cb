/*
 * Base activity that creates one ActivityComponentManager for itself on first use, caches it and
 * returns that manager's component from generatedComponent. The constructor registers a
 * ContextAvailableListener built with this activity and the value 10. The default view-model
 * factory is the superclass's factory passed through qa1.q together with this activity.
 */
package au.com.dortelio.ui.forms.details;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FormDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager
{
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public Hilt_FormDetailsActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 10));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside componentLock keeps two racing threads from each building a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity)this);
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
