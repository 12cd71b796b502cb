/*
 * Abstract activity base that builds its Hilt ActivityComponentManager only when
 * generatedComponent is first called and passes the superclass ViewModel factory through qa1.q.
 * The constructor registers a ContextAvailableListener and starts injected as false, and later
 * calls to generatedComponent reuse the one manager.
 */
package au.com.dortelio.ui.publicmode;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import inject.ContextAvailableListener;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PublicModeActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager
{
    /**
     * Volatile so the unlocked first read never sees a half-built manager published by another
     * thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_PublicModeActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered during construction so it is attached before the activity gets its context.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 17));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Second check under the lock: threads that passed the outer check together build
                // the manager only once.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity)this);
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
