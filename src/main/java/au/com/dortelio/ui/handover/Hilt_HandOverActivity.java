/*
 * Base activity that builds its ActivityComponentManager only when generatedComponent is first
 * called, keeps that single instance and returns the manager's component. The constructor
 * registers a ContextAvailableListener made with this activity and the value 12. The default
 * view-model factory is the superclass's factory passed through qa1.q with this activity.
 */
package au.com.dortelio.ui.handover;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HandOverActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final    Object     componentLock;
    public          boolean    injected;

    public Hilt_HandOverActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets threads skip the lock once it is set, and checking again under
        // componentLock ensures that only one manager is ever created.
        if (this.componentManager == null) {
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
