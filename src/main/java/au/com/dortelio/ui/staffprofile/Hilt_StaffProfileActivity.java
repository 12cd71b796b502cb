/*
 * Base activity for the staff profile screen that provides its dependency component and default
 * view-model factory for binding type B. A constructor-registered listener drives injection, qa1.q
 * wraps the inherited factory, and one ActivityComponentManager is created on the first
 * generatedComponent call and returned from then on.
 */
package au.com.dortelio.ui.staffprofile;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.launch.HiltActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_StaffProfileActivity<B extends ViewProvider> extends BaseActivity<B>
        implements GeneratedComponentManager {
    /**
     * Marked volatile so the unsynchronised first null check sees either null or a completely
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_StaffProfileActivity() {
        super();
        // Added in the constructor so the listener exists before the context-available event
        // fires.
        addOnContextAvailableListener(new HiltActivityInjector(this, 8));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory replaces the inherited one for every default view-model lookup;
        // final prevents subclasses from overriding it.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (this.componentManager == null) {
            // Only the first caller to take this lock creates the manager; any thread that waited
            // finds it set on the inner check.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
