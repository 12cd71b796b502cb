/*
 * Hilt base for the curriculum activity. On construction it registers a ContextAvailableListener.
 * generatedComponent builds the ActivityComponentManager lazily under componentManagerLock and
 * returns that manager's component. The default ViewModel factory is qa1.q applied to the factory
 * inherited from BaseActivity.
 */
package au.com.dortelio.ui.curriculum;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CurriculumActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked read in generatedComponent sees a fully assigned manager
     * without taking the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CurriculumActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 25));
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
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
