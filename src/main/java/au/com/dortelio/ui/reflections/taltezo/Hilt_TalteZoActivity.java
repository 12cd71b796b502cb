/*
 * Gives the activity one dependency-injection component manager, built on first use by
 * double-checked locking and then reused. It also registers a context-available listener when the
 * activity is constructed. ViewModel creation goes through a factory that qa1.q builds from the
 * activity and the superclass default. Subclasses choose the binding type B.
 */
package au.com.dortelio.ui.reflections.taltezo;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TalteZoActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * The field is volatile so the unlocked read at the first null check sees a fully built
     * manager that another thread published inside the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_TalteZoActivity() {
        super();
        // The listener is added in the constructor so it is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableListener(this, 22));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from each building a manager.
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
        // The result is whatever qa1.q builds from this activity and the superclass's default
        // factory.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
