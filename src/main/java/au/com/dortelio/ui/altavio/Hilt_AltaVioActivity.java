/*
 * Base class for the check-in activity. It creates the activity's dependency-injection component
 * on demand and routes default view-model creation through qa1.q, combined with the base factory.
 */
package au.com.dortelio.ui.altavio;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import app.launch.HiltActivityInjector;

import app.view.ViewProvider;

public abstract class Hilt_AltaVioActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AltaVioActivity() {
        // Injection is registered as a context-available listener, so it runs when the activity
        // gets its context during creation, before subclass setup.
        addOnContextAvailableListener(new HiltActivityInjector(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock makes sure only one manager is created when two
        // threads race.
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
