/*
 * Base activity for the staff-meeting list that supplies its dependency component and default
 * view-model factory. The binding type B is passed through to BaseActivity. An injector listener
 * is attached during construction, the inherited factory is wrapped by qa1.q, and a single
 * ActivityComponentManager is created lazily and shared by all later generatedComponent calls.
 */
package au.com.dortelio.ui.staffmeetings.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.launch.HiltActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_StaffMeetingActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {
    /**
     * volatile is required for the two-step null check below: an unlocked reader must never see a
     * reference to a manager that is not yet fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_StaffMeetingActivity() {
        super();
        // The listener is added before any lifecycle callback runs, so injection can happen as
        // soon as the context exists.
        addOnContextAvailableListener(new HiltActivityInjector(this, 6));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity and its inherited default factory are both passed to qa1.q, and only the
        // returned factory is exposed.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
