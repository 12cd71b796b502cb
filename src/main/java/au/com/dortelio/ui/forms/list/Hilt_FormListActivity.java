/*
 * Base activity that lazily builds one ActivityComponentManager for itself, caches it in a
 * volatile field and hands out that manager's component. Its constructor registers a
 * ContextAvailableListener made with this activity and the value 11, and its default view-model
 * factory is the superclass's factory wrapped by qa1.q with this activity.
 */
package au.com.dortelio.ui.forms.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FormListActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager
{
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public Hilt_FormListActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 11));
    }
    
    @Override
    public final Object generatedComponent() {
        // The unlocked null check is the fast path; repeating it under componentLock means only
        // the first thread through creates the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
