/*
 * Base activity that lazily creates one Hilt ActivityComponentManager per instance, returns its
 * generated component, and wraps the default view-model factory. The constructor registers a
 * context-available listener, which androidx calls once the activity has a context.
 * generatedComponent uses double-checked locking on componentLock with a volatile field, so
 * concurrent first calls end up sharing one manager.
 */
package au.com.dortelio.ui.bottlesdetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

public abstract class Hilt_LanreZaActivity<B extends ViewProvider> extends
        BaseActivity<B> implements GeneratedComponentManager {

    public Hilt_LanreZaActivity() {
        super();
        injected = false;
        componentLock = new Object();
        addOnContextAvailableListener(new ContextAvailableListener(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing a manager another thread has just created.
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
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
    
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Starts false in the constructor.
     */
    public boolean injected;
}
