/*
 * Abstract base activity that supplies Dagger Hilt plumbing. It creates one
 * ActivityComponentManager the first time a component is needed and returns that manager's
 * generated component. It registers a HiltActivityInjector to run once the activity's context is
 * available. It also passes the superclass's default ViewModel factory through qa1.q.
 */
package au.com.dortelio.ui.staffcommunications.diaryadd;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.launch.HiltActivityInjector;

import app.view.ViewProvider;

public abstract class Hilt_AddDalveLixActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public Hilt_AddDalveLixActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener is registered in the constructor, so it is in place before the context
        // becomes available during creation; injected starts false.
        addOnContextAvailableListener(new HiltActivityInjector(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock stops two threads from each creating
        // one.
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
