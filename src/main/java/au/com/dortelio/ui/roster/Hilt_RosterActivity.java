/*
 * Base activity for the roster screen that creates one Hilt ActivityComponentManager per activity,
 * only when it is first needed, and returns that manager's component. The constructor registers a
 * context-available listener before any context exists. The default view-model factory from the
 * superclass is passed to qa1.q together with this activity.
 */
package au.com.dortelio.ui.roster;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import inject.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

public abstract class Hilt_RosterActivity<B extends ViewProvider>
	extends BaseActivity<B> implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public Hilt_RosterActivity() {
		addOnContextAvailableListener(new ContextAvailableListener(this, 27));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the outer check skips the lock once the manager exists, and the
		// inner check stops two threads that both saw null from each creating a manager; volatile
		// makes the finished manager visible to other threads.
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
		return qa1.q(this, super.getDefaultViewModelProviderFactory());
	}

}
