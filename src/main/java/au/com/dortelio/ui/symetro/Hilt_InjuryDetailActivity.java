/*
 * Abstract base that provides the injury-detail activity with its Hilt component. One
 * ActivityComponentManager is created lazily and kept afterwards. A context-available listener is
 * registered during construction, and qa1.q supplies the default view-model factory in place of
 * the inherited one.
 */
package au.com.dortelio.ui.symetro;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InjuryDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * If the volatile field is already set, the lock is skipped. Otherwise the recheck inside
     * componentLock stops concurrent first callers from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (hiltComponentManager == null) {
            synchronized (componentLock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    /**
     * Adding the listener in the constructor makes sure it is registered before the activity's
     * context becomes available.
     */
    public Hilt_InjuryDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 18));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
