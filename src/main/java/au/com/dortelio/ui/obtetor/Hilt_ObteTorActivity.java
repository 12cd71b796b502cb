/*
 * Adds lazily built activity-scoped components to an activity base class. generatedComponent
 * creates one ActivityComponentManager on first use, guarded by componentLock, and delegates to it
 * afterwards. The constructor hooks a ContextAvailableListener tagged 2, and qa1.q wraps the
 * superclass default view-model factory.
 */
package au.com.dortelio.ui.obtetor;

import android.app.Activity;

import inject.ContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ObteTorActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ObteTorActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        // Reached only once componentManager is set, by this call or an earlier one, so it never
        // dereferences null.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
