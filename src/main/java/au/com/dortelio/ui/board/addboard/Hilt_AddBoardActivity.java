/*
 * Base for AddBoardActivity that supplies its Hilt component and its default view model factory.
 * The component manager is created lazily under a lock on the first request and then reused. The
 * factory from the superclass is wrapped by qa1.q. The constructor registers a
 * ContextAvailableListener built with this activity and 3.
 */
package au.com.dortelio.ui.board.addboard;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddBoardActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * volatile makes a manager published inside the synchronized block visible to the unlocked
     * first check in other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AddBoardActivity() {
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 3));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops racing threads from each creating their
                // own manager.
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
