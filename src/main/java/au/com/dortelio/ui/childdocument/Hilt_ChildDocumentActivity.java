/*
 * Base activity that links its subclasses to Dagger Hilt. The constructor registers a
 * context-available listener. generatedComponent builds a single activity component manager on
 * first use and then delegates to it. The default view model factory comes from passing
 * BaseActivity's own factory to qa1.q.
 */
package au.com.dortelio.ui.childdocument;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChildDocumentActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_ChildDocumentActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists, and the second check, under the
        // lock, keeps two racing threads from both creating a manager. The volatile field makes
        // the finished manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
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
