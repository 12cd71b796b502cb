/*
 * Hilt entry point for the daily info detail activity. The constructor adds a
 * ContextAvailableListener. generatedComponent hands out the component of an
 * ActivityComponentManager that is created at most once per activity.
 * getDefaultViewModelProviderFactory returns qa1.q applied to the inherited factory.
 */
package au.com.dortelio.ui.dailyinfodetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DailyInfoDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_DailyInfoDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock is taken only while the manager is still null. The second null test inside
            // it stops a thread from replacing a manager that another thread has just assigned.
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
