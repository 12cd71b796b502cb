/*
 * Connects the BranoTor list activity to Hilt. Its constructor adds a ContextAvailableListener.
 * generatedComponent creates the ActivityComponentManager on first use and delegates to it.
 * getDefaultViewModelProviderFactory passes the superclass factory through qa1.q, and
 * ViewModelProvider uses that result whenever no factory is given.
 */
package au.com.dortelio.ui.branotor.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BranoTorActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BranoTorActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 28));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that only one manager is ever assigned, even when two
        // threads pass the first test at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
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
