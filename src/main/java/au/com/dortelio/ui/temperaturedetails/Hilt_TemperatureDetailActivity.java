/*
 * Base for the temperature-detail activity that owns its Hilt activity component. Its constructor
 * registers an injector for when the context becomes available. generatedComponent creates the
 * ActivityComponentManager on the first call and returns its component. The default view-model
 * factory comes from qa1.q applied to the superclass factory.
 */
package au.com.dortelio.ui.temperaturedetails;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import app.launch.HiltActivityInjector;

public abstract class Hilt_TemperatureDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

	/**
	 * Volatile so that a non-null value read outside the lock refers to a completely constructed
	 * manager.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	public Hilt_TemperatureDetailActivity() {
		// Injects the activity once its context is available.
		addOnContextAvailableListener(new HiltActivityInjector(this, 13));
	}

	@Override
	public final Object generatedComponent() {
		// Lazily creates the component manager with double-checked locking.
		if (componentManager == null) {
			// The second null check inside the lock stops a thread that waited here from replacing
			// a manager another thread already built.
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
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
