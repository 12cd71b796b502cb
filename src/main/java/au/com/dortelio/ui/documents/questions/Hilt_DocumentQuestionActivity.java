/*
 * Supplies the dependency-injection wiring for DocumentQuestionActivity. The constructor registers
 * an injector that runs once a context is available. generatedComponent creates the
 * ActivityComponentManager lazily, with double-checked locking on componentLock. The default
 * ViewModel factory is wrapped by qa1.q.
 */
package au.com.dortelio.ui.documents.questions;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.ActivityInjector;

public abstract class Hilt_DocumentQuestionActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * volatile lets a thread that skips the lock on the first check still see a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltComponentManager;
    public final    Object        componentLock = new Object();
    public          boolean       injected      = false;

    public Hilt_DocumentQuestionActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.hiltComponentManager == null) {
            Object o = this.componentLock;
            synchronized (o) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two managers.
                if (this.hiltComponentManager == null) {
                    dagger.hilt.android.internal.managers.ActivityComponentManager hiltcomponentmanager = new dagger.hilt.android.internal.managers.ActivityComponentManager(
                            (Activity) this);
                    this.hiltComponentManager = hiltcomponentmanager;
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through qa1.q, and the returned factory is used as this
        // activity's default.
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
