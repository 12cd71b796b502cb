/*
 * Base activity that creates an ActivityComponentManager for this activity on first use and
 * returns its generated component. The constructor registers a HiltActivityInjector as a
 * context-available listener. The default ViewModel factory is whatever qa1.q returns for this
 * activity and the superclass factory.
 */
package au.com.dortelio.ui.synedor;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.launch.HiltActivityInjector;

public abstract class Hilt_SyneDorActivity<B extends ViewProvider> extends
    BaseActivity<B> implements
    GeneratedComponentManager {

  /**
   * volatile so that a thread passing the unlocked null check sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_SyneDorActivity() {
    addOnContextAvailableListener(new HiltActivityInjector(this, 10));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both passed the first check from
        // each building a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qa1.q(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }

}
