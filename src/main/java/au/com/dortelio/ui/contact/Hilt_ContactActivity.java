/*
 * Creates the Hilt component for the contact activity once, on first request, and passes the
 * superclass's default ViewModel factory through qa1.q. The constructor adds a
 * ContextAvailableListener tagged 24.
 */
package au.com.dortelio.ui.contact;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

import inject.ContextAvailableListener;

public abstract class Hilt_ContactActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ContactActivity() {
    this.addOnContextAvailableListener(new ContextAvailableListener(this, 24));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field plus a second null check under componentLock means concurrent first calls
    // build only one ActivityComponentManager, while later calls skip locking.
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
