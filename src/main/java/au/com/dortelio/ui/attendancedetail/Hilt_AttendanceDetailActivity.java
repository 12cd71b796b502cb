/*
 * Base for AttendanceDetailActivity that supplies its Hilt component and its view model factory.
 * The component manager is built lazily on the first request and then reused. The default factory
 * from the superclass is wrapped by qa1.q before view models are created. The constructor
 * registers a ContextAvailableListener, which runs once the activity's context becomes available.
 */
package au.com.dortelio.ui.attendancedetail;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AttendanceDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * volatile so that a manager built under the lock is fully seen by threads that read it
     * outside the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AttendanceDetailActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Checking again under the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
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
