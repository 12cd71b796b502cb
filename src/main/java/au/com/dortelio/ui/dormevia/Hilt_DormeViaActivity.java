/*
 * Supplies the outcome picker's injection component, created lazily by one
 * ActivityComponentManager, and wraps the superclass's view model factory with qa1.q and the
 * activity; a ContextAvailableListener is registered at construction.
 */
package au.com.dortelio.ui.dormevia;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DormeViaActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check below sees a manager only once it is fully built.
     */
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    public Hilt_DormeViaActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
