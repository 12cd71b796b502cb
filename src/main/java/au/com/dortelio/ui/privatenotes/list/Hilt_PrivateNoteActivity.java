/*
 * Hilt base class for PrivateNoteActivity, laid out like the add screen's base. Its constructor
 * adds a ContextAvailableListener, getDefaultViewModelProviderFactory passes the superclass
 * factory through qa1.q, and generatedComponent lazily builds one ActivityComponentManager for the
 * activity.
 */
package au.com.dortelio.ui.privatenotes.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

public abstract class Hilt_PrivateNoteActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public Hilt_PrivateNoteActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 15));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips locking once the manager exists; the repeat check inside the
        // lock, together with volatile, means only one manager is ever assigned, even when threads
        // race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
