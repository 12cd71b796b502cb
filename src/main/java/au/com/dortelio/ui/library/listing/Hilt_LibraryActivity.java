/*
 * Superclass of LibraryActivity that adds the Hilt activity component and a default view model
 * factory on top of BaseActivity. Its constructor registers ContextAvailableListener 25, to run
 * once a context is available. generatedComponent creates the ActivityComponentManager lazily,
 * exactly once.
 */
package au.com.dortelio.ui.library.listing;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_LibraryActivity<B extends ViewProvider> extends
                                                                BaseActivity<B> implements
                                                                                GeneratedComponentManager {
    /**
     * This lock is used only for the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_LibraryActivity() {
        super();
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 25));
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager exists, the outer check skips locking; the inner check covers a race
        // between two first callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(
                        (Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory handed out is whatever qa1.q returns for this activity and the
        // factory inherited from the superclass.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
