/*
 * Supplies the injection component for MainActivity through an ActivityComponentManager that is
 * built lazily and then cached. It registers a context-available listener in the constructor, so
 * the listener is in place before any context exists. It returns the view-model factory that qa1.q
 * derives from the framework default.
 */
package au.com.dortelio.ui.main;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_MainActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second null check under componentLock let racing callers
        // share one manager, because only the first caller to take the lock builds it.
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
