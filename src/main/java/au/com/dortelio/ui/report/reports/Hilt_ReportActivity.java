/*
 * Base for the reports screen with the same setup as the listing screen's base: a ContextListener
 * registered at construction, a lazily built ActivityComponentManager, and a default view model
 * factory taken from qa1.q with this activity and the superclass factory.
 */
package au.com.dortelio.ui.report.reports;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ContextListener;

import app.view.ViewProvider;

public abstract class Hilt_ReportActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager hiltComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReportActivity() {
        addOnContextAvailableListener(new ContextListener(this, 25));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; volatile keeps that read from
        // seeing a partly built object, and the check inside the lock stops a second creation.
        if (this.hiltComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.hiltComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
