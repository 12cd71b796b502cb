/*
 * Lazily creates one ActivityComponentManager for the activity and returns its component. It also
 * registers a ContextAvailableListener when the activity is constructed. The default view-model
 * factory from the superclass is passed through qa1.q, and the activity reports that result
 * instead.
 */
package au.com.dortelio.ui.garnoto.addgoal;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

public abstract class Hilt_AddGarnoToActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AddGarnoToActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 20));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read lets callers skip the lock once the manager exists. The second check
        // inside the lock keeps two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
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
