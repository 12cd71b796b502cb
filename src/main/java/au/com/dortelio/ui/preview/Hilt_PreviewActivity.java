/*
 * Joins PreviewActivity to Hilt. The constructor registers a ContextAvailableListener, and
 * generatedComponent lazily builds exactly one ActivityComponentManager. The default view-model
 * factory is routed through qa1.q.
 */
package au.com.dortelio.ui.preview;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PreviewActivity<B extends ViewProvider> extends
        BaseActivity<B>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully set.
     */
    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_PreviewActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 13));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock keeps at most one manager from being created
        // when threads race past the first check.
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
        // Returns whatever qa1.q makes of this activity and the superclass default factory.
        return qa1
                .q(this,
                        super.getDefaultViewModelProviderFactory());
    }
}
