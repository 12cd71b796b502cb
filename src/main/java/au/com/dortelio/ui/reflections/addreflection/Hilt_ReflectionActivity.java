/*
 * Gives ReflectionActivity its base: generatedComponent lazily creates a single
 * ActivityComponentManager and returns the component that manager generates. Double-checked
 * locking on componentLock, together with the volatile field, means threads racing on the first
 * call end up with the same manager. The constructor adds a context-available listener before
 * subclass construction continues, and getDefaultViewModelProviderFactory wraps the factory that
 * the superclass would return.
 */
package au.com.dortelio.ui.reflections.addreflection;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ReflectionActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReflectionActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this, 21));
    }

    @Override
    public final Object generatedComponent() {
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
