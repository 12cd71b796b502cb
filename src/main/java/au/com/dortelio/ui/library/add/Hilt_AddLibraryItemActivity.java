/*
 * Sits between AddLibraryItemActivity and BaseActivity and supplies the Hilt activity component
 * and the default view model factory. ContextAvailableListener 23 is registered at construction,
 * and the component manager is built the first time it is requested.
 */
package au.com.dortelio.ui.library.add;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

public abstract class Hilt_AddLibraryItemActivity<B extends ViewProvider> extends
                                                                                    BaseActivity<B> implements
                                                                                                    GeneratedComponentManager {
   public final Object componentLock = new Object();
   /**
    * Marked volatile so that the double-checked creation in generatedComponent publishes a fully
    * built manager to other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public Hilt_AddLibraryItemActivity() {
      super();
      this.addOnContextAvailableListener(new ContextAvailableListener(this, 23));
   }

   @Override
   public final Object generatedComponent() {
      // The field is checked once without the lock and again inside it, so concurrent first calls
      // still create just one ActivityComponentManager.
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
      // The superclass's default factory is passed to qa1.q together with this activity, and
      // whatever that returns becomes the default factory.
      return qa1.q(this, super.getDefaultViewModelProviderFactory());
   }
}
