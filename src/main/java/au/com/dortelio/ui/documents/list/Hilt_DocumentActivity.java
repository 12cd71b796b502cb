/*
 * Base for a document activity that supplies its injection component and its view model factory.
 * The constructor registers a ContextAvailableListener (variant 1), which runs once the activity
 * has a context. generatedComponent creates a single ActivityComponentManager on first use through
 * double-checked locking on componentLock, and the volatile field makes the new manager visible to
 * other threads. getDefaultViewModelProviderFactory passes this activity and the superclass
 * factory to qa1.q.
 */
package au.com.dortelio.ui.documents.list;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

public abstract class Hilt_DocumentActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DocumentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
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
