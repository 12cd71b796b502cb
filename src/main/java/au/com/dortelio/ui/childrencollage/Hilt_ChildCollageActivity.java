/*
 * Provides the Hilt component for the child collage activity, building it once on first request,
 * and passes the superclass's default ViewModel factory through qa1.q. The constructor adds a
 * ContextAvailableListener tagged 23.
 */
package au.com.dortelio.ui.childrencollage;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

import inject.ContextAvailableListener;

public abstract class Hilt_ChildCollageActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChildCollageActivity() {
    this.addOnContextAvailableListener(new ContextAvailableListener(this, 23));
  }

  @Override
  public final Object generatedComponent() {
    // The field is volatile and is rechecked under componentLock, so concurrent first calls create
    // exactly one ActivityComponentManager and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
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
