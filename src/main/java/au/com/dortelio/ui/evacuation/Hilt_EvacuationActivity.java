/*
 * Adds component management on top of BaseActivity. The constructor registers an
 * ActivityContextListener with tag 6, generatedComponent creates a single ActivityComponentManager
 * on first use and returns its component, and the default view-model factory is the base one
 * passed through qa1.q.
 */
package au.com.dortelio.ui.evacuation;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import inject.ActivityContextListener;
import app.view.ViewProvider;

public abstract class Hilt_EvacuationActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_EvacuationActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets other threads see a fully published
        // manager. Re-testing under componentLock ensures only one manager is ever assigned.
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
