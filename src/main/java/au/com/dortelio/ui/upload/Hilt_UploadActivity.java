/*
 * Activity base, generic over a ViewProvider binding type, that owns a lazily built
 * ActivityComponentManager and exposes its component through generatedComponent. The constructor
 * registers a HiltActivityInjector as a listener for when a context becomes available, and the
 * default view-model factory comes from passing the superclass factory to qa1.q.
 */
package au.com.dortelio.ui.upload;

import androidx.lifecycle.ViewModelProvider;

import app.launch.HiltActivityInjector;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UploadActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {

    // Created lazily with double-checked locking.
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for the one-time creation in generatedComponent; because the field is volatile, callers
     * that already see a manager skip the lock entirely.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_UploadActivity() {
        addOnContextAvailableListener(new HiltActivityInjector(this, 15));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check stops two threads that both saw null from each building a
                // manager.
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
