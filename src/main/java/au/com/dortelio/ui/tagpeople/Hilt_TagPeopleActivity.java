/*
 * Base class that connects TagPeopleActivity to Hilt. The constructor registers a
 * HiltActivityInjector as a context-available listener, and generatedComponent lazily creates a
 * single ActivityComponentManager and delegates to it. getDefaultViewModelProviderFactory passes
 * the base class's factory through qa1.q instead of returning it directly.
 */
package au.com.dortelio.ui.tagpeople;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.launch.HiltActivityInjector;

import app.view.ViewProvider;

public abstract class Hilt_TagPeopleActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TagPeopleActivity() {
        super();

        addOnContextAvailableListener(new HiltActivityInjector(this, 11));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a published manager visible to other
        // threads, and the second null check inside the lock stops two threads from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
