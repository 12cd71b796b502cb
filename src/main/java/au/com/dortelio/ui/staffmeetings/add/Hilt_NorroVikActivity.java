/*
 * Abstract base activity for the staff-meeting screen that provides its Dagger Hilt component. One
 * ActivityComponentManager is built lazily and its generated component is handed out. A
 * HiltActivityInjector listener is registered to run when the context becomes available. The
 * default ViewModel factory is routed through qa1.q, with the superclass's factory as input.
 */
package au.com.dortelio.ui.staffmeetings.add;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.launch.HiltActivityInjector;

import app.view.ViewProvider;

public abstract class Hilt_NorroVikActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public Hilt_NorroVikActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering here, during construction, means the listener exists before the activity's
        // context is ready; injected starts false.
        addOnContextAvailableListener(new HiltActivityInjector(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists. The check repeated under
        // componentLock keeps concurrent first calls from building two managers, and volatile
        // publishes the finished object to every thread.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
