/*
 * Connects DalveLixActivity to Hilt. The constructor schedules injection for when a context
 * becomes available. generatedComponent lazily builds one ActivityComponentManager per activity
 * and returns its component. The default view model factory is the superclass factory passed
 * together with this activity through a helper.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.launch.HiltActivityInjector;

import app.view.ViewProvider;

public abstract class Hilt_DalveLixActivity<B extends ViewProvider>
        extends BaseActivity<B>
        implements GeneratedComponentManager {

    /**
     * Declared volatile so that a manager built under the lock is fully visible to threads that
     * read it without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Starts false for each new activity instance.
     */
    public boolean injected = false;

    public Hilt_DalveLixActivity() {
        // The listener fires once the activity's context is available during creation, so
        // injection happens before the activity's own setup runs.
        addOnContextAvailableListener(new HiltActivityInjector(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from each creating a manager.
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
