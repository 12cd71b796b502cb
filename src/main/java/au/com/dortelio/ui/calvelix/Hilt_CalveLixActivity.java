/*
 * Base activity that gives the calvelix screen its dependency component and view-model factory,
 * parameterised by the binding type B that BaseActivity inflates. The constructor registers an
 * injector listener, the factory override routes every default view-model lookup through qa1.q,
 * and generatedComponent creates one ActivityComponentManager per activity instance on first use
 * and reuses it afterwards.
 */
package au.com.dortelio.ui.calvelix;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.launch.HiltActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for CalveLixActivity. It builds the dependency component lazily and hooks injection to the
 * activity's context becoming available.
 */
public abstract class Hilt_CalveLixActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {
    /**
     * volatile lets a thread that passes the unlocked null check see the manager written inside
     * the lock fully published, not a half-built reference.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CalveLixActivity() {
        super();
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, which happens ahead of onCreate.
        addOnContextAvailableListener(new HiltActivityInjector(this, 7));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // final keeps subclasses from replacing this factory, so view models are always built
        // through the factory qa1.q returns.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        // The manager is never reassigned once set, so later calls all read the component from the
        // same manager.
        return this.componentManager.generatedComponent();
    }
}
