/*
 * Joins AddPostFeedbackActivity to Hilt. The constructor registers a ContextAvailableListener, and
 * generatedComponent lazily builds exactly one ActivityComponentManager for the activity. The
 * default view-model factory is the superclass factory passed through qa1.q.
 */
package au.com.dortelio.ui.postfeedback.add;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddPostFeedbackActivity<B extends ViewProvider> extends
        BaseActivity<B>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully set.
     */
    public volatile ActivityComponentManager componentManager;

    public boolean injected = false;

    public Hilt_AddPostFeedbackActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock lets at most one manager be
        // created even when two threads pass the first check together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns whatever qa1.q makes of this activity and the superclass default factory.
        return qa1
                .q(this,
                        super.getDefaultViewModelProviderFactory());
    }
}
