/*
 * Base activity that links its subclass, ChildDetailActivity, to Dagger Hilt. The constructor
 * registers a context-available listener. generatedComponent creates the activity component
 * manager on first use and returns its component. The default view model factory is whatever qa1.q
 * returns when given BaseActivity's own factory.
 */
package au.com.dortelio.ui.childdetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChildDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_ChildDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the repeated null check inside the lock ensure that only one
        // manager is created even if threads race. After that, reads no longer take the lock.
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
