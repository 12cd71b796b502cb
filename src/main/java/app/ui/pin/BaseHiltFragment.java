/*
 * Provides Hilt injection for a fragment whose concrete class must be PublicModePinFragment. It
 * builds one FragmentComponentManager lazily and wraps the host context, so getContext and
 * inflated views see the Hilt-aware context. It also runs injection once when the fragment
 * attaches. The context wrapper is made on the first attach or the first getContext call and
 * reused after that, while the component manager is made on the first generatedComponent call. The
 * injected flag stops a second injection when more than one onAttach overload runs for the same
 * attach.
 */
package app.ui.pin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.common.BaseFragment;
import app.util.CollectionUtils;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
  /**
   * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean hiltContextReady;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Null until the first attach or getContext call, then reused for the life of the fragment
   * instance.
   */
  public ContextWrapper hiltContextWrapper;

  public final Object componentLock = new Object();

  /**
   * Guards injection so it happens at most once per instance.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only once, so repeated attaches keep the first wrapper, and reads the fix
   * flag from the same base context.
   */
  public final void ensureComponentManager() {
    if (hiltContextWrapper == null) {
      Context context = super.getContext();
      hiltContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.hiltContextWrapper;
    // Fails if a retained fragment is re-attached to a different activity, because the cached
    // wrapper would still point at the old one.
    CollectionUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      PublicModePinFragment fragment = (PublicModePinFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      FragmentComponent component = (FragmentComponent) generatedComponent();
      PublicModePinFragment fragment = (PublicModePinFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so views inflated through it get the
    // injecting context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // After detach the base context is null; unless the fix flag is set, callers get null rather
    // than the stale wrapper.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }
    ensureComponentManager();
    return hiltContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qa1.v(this, super.getDefaultViewModelProviderFactory());
  }
}
