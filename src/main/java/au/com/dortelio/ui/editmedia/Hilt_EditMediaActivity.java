/*
 * Adds Hilt component handling beneath the base activity. The constructor registers a
 * ContextAvailableHandler, and generatedComponent creates its ActivityComponentManager lazily on
 * first use. The default ViewModel factory is the base factory passed through qa1.q.
 */
package au.com.dortelio.ui.editmedia;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ContextAvailableHandler;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditMediaActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public boolean injected = false;

    public Hilt_EditMediaActivity() {
        addOnContextAvailableListener(new ContextAvailableHandler(this, 4));
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check under componentLock mean only one manager
        // is created, even when threads race on the first call.
        if (componentManager == null) {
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
