/*
 * Abstract base activity that supplies a Hilt activity component, creating an
 * ActivityComponentManager on the first request and returning its generated component. The
 * constructor registers a ContextListener, and the default ViewModel factory is replaced by
 * whatever qa1.q builds from the superclass factory.
 */
package au.com.dortelio.ui.pushnoti;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PushNotificationActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager
{
    /**
     * volatile makes a manager written under the lock visible to threads that read it in the
     * unlocked first check.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    
    public Hilt_PushNotificationActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new ContextListener(this, 18));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a manager.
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
