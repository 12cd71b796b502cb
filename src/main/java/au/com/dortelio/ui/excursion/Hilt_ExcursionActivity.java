/*
 * Base for ExcursionActivity that supplies its Hilt ActivityComponentManager and its default view
 * model factory. The constructor registers a context-available listener, and generatedComponent
 * builds the manager on its first call, guarded so that only one is created even when threads
 * race.
 */
package au.com.dortelio.ui.excursion;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import inject.ContextAvailableListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ExcursionActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected;

  public Hilt_ExcursionActivity() {
    super();
    this.injected = false;
    addOnContextAvailableListener(new ContextAvailableListener(this, 8));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the field is set, and the
    // second check inside the lock stops a thread that was waiting from replacing a manager
    // another thread already built.
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed to qa1.q along with this activity, and the result
    // is returned in its place.
    return qa1.q(this, super.getDefaultViewModelProviderFactory());
  }
}
