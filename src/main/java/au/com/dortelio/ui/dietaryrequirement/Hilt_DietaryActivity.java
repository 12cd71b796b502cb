/*
 * Hilt base for the dietary activity. A ContextAvailableListener is registered as the activity is
 * built. generatedComponent lazily creates an ActivityComponentManager and returns its component.
 * getDefaultViewModelProviderFactory wraps the superclass factory with qa1.q.
 */
package au.com.dortelio.ui.dietaryrequirement;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DietaryActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Guards creation of the component manager, with one lock per activity instance.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_DietaryActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 29));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        // Reached only after componentManager is non-null, whether it was set in this call or an
        // earlier one.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
