/*
 * Base of ChecklistActivity that links it to Dagger Hilt. The constructor registers a
 * context-available listener. generatedComponent builds the activity component manager on first
 * use and returns that manager's component. The default view model factory is the result of
 * passing BaseActivity's own factory to qa1.q.
 */
package au.com.dortelio.ui.checklist;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChecklistActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_ChecklistActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 16));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets reads skip the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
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
