/*
 * Base class for the library details screen, built on BaseActivity, that provides the Hilt
 * activity component and the default view model factory. Construction registers
 * ContextAvailableListener 24, and the component manager is created on first use.
 */
package au.com.dortelio.ui.library.details;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_LibraryDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements
                                                                                                           GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Written once under componentLock and read without it; volatile ensures that unlocked read
    * sees a complete object.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public Hilt_LibraryDetailsActivity() {
      super();
      this.addOnContextAvailableListener(new ContextAvailableListener(this, 24));
   }

   @Override
   public final Object generatedComponent() {
      // The second null check inside the lock stops two threads that both saw null from building
      // two separate managers.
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
      // Returns whatever qa1.q gives for this activity and the inherited default factory.
      return qa1.q(this, super.getDefaultViewModelProviderFactory());
   }
}
