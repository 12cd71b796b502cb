/*
 * Base activity that gives the casual detail screen its Hilt component and its default view-model
 * factory. The constructor registers a ContextAvailableListener, generatedComponent builds an
 * ActivityComponentManager on first use and delegates to it, and the factory method passes this
 * activity and the superclass factory to qa1.q.
 */
package au.com.dortelio.ui.casualdetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

public abstract class Hilt_CasualDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_CasualDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 14));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
