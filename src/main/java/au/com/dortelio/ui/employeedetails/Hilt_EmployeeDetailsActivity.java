/*
 * Adds component management on top of BaseActivity. The constructor registers an
 * ActivityContextListener with tag 5, generatedComponent creates a single ActivityComponentManager
 * on first use and returns its component, and the default view-model factory is the base one
 * passed through qa1.q.
 */
package au.com.dortelio.ui.employeedetails;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import inject.ActivityContextListener;
import app.view.ViewProvider;

public abstract class Hilt_EmployeeDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_EmployeeDetailsActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes a manager published by one thread visible to
        // other threads. The second null test under componentLock stops two threads from each
        // creating a manager.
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
