/*
 * Abstract base activity that lazily creates one Hilt ActivityComponentManager per instance and
 * returns its component, and whose default ViewModel factory is whatever qa1.q returns for this
 * activity and the superclass factory.
 */
package au.com.dortelio.ui.board.addcard;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AddBoardCardActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddBoardCardActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this, 4));
    }

    @Override
    public final java.lang.Object generatedComponent() {
        // The volatile field lets this unlocked check see a fully built manager, and the second
        // check inside the lock keeps two threads from each creating one.
        if ((componentManager == null)) {
            synchronized (componentLock) {
                if ((componentManager == null)) {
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
