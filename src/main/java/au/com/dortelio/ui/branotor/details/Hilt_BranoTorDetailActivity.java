/*
 * Hooks the BranoTor detail activity into Hilt. The constructor registers a
 * ContextAvailableListener. generatedComponent lazily builds one ActivityComponentManager per
 * activity and returns that manager's component. The default ViewModel factory is routed through
 * qa1.q. The manager field, its lock and the injected flag are per-instance state shared by these
 * members.
 */
package au.com.dortelio.ui.branotor.details;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BranoTorDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile so that a manager assigned under the lock is seen by threads that read it without
     * locking.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BranoTorDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 27));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager is set, and the
        // inner test keeps two racing callers from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
}
