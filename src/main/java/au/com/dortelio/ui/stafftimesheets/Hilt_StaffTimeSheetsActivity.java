/*
 * Base activity for the staff time-sheets screen that supplies its dependency component and
 * default view-model factory for binding type B. The constructor attaches an injector listener,
 * qa1.q wraps the inherited factory, and generatedComponent builds one ActivityComponentManager on
 * first use and returns its component on every call.
 */
package au.com.dortelio.ui.stafftimesheets;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.launch.HiltActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_StaffTimeSheetsActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {
    /**
     * volatile is what makes the lock-free first read below correct; without it another thread
     * might see a reference to a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_StaffTimeSheetsActivity() {
        super();
        // The listener must be registered during construction so it is present when the context
        // becomes available.
        addOnContextAvailableListener(new HiltActivityInjector(this, 9));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Callers asking for the default factory get the one qa1.q builds from this activity and
        // the inherited factory.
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
        // The manager is assigned at most once, so every call reads from the same instance.
        return this.componentManager.generatedComponent();
    }
}
