/*
 * Abstract base activity that supplies a Hilt activity component, building an
 * ActivityComponentManager on the first request and returning its generated component. The
 * constructor registers a ContextListener with tag 19, and the default ViewModel factory is
 * whatever qa1.q builds from the superclass factory.
 */
package au.com.dortelio.ui.qip;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QIPActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager
{
    /**
     * volatile lets the unlocked first check see a manager that another thread wrote under the
     * lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    
    public Hilt_QIPActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Added in the constructor so the listener exists before the activity's context becomes
        // available.
        this.addOnContextAvailableListener(new ContextListener(this, 19));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so that two threads racing past the first null test
                // create only one manager.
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
