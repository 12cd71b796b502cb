/*
 * Connects the add activity to Hilt injection. A listener added in the constructor runs once a
 * context is available, generatedComponent creates its ActivityComponentManager on first use, and
 * the view model factory wraps the default one.
 */
package au.com.dortelio.ui.hazardlogs.add;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.InjectionListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ElteRexAddActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ElteRexAddActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 13));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // volatile lets the unlocked first check see a fully built manager, and the second
            // check inside the lock stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
