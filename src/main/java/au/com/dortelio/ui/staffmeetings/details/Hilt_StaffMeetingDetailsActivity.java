/*
 * Injection base of the staff meeting details screen. The constructor registers
 * HiltActivityInjector to run when the context becomes available. generatedComponent builds the
 * ActivityComponentManager lazily and at most once per activity instance. View models created
 * without a factory go through the factory that qa1.q returns.
 */
package au.com.dortelio.ui.staffmeetings.details;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.launch.HiltActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the staff meeting details screen. The component manager is built lazily, at
 * most once for each activity instance.
 */
public abstract class Hilt_StaffMeetingDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Being volatile lets the unlocked null check see a manager fully built by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_StaffMeetingDetailsActivity() {
        // The listener runs when the activity's context becomes available.
        addOnContextAvailableListener(new HiltActivityInjector(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checking again under the lock stops two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to qa1.q, and its result is returned.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
