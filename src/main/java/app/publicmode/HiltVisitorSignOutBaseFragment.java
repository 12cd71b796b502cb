package app.publicmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.publicmode.VisitorSignOuFragment;

import app.ui.common.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

/**
 * Base for VisitorSignOuFragment only; the casts in W and X throw ClassCastException for any other
 * subclass.
 */
public abstract class HiltVisitorSignOutBaseFragment<B extends ViewProvider> extends
    BaseFragment<B> implements GeneratedComponentManager {

  // Lazily created component manager. Do not access directly; use generatedComponent().
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  // Lock used to control access to componentManager.
  public final Object componentLock = new Object();

  // Lets m() return the wrapper even while the superclass has no context.
  public boolean isContextReady;

  // The context wrapper returned by m().
  public android.content.ContextWrapper fragmentContextWrapper;

  // Whether injection has already run (it only needs to run once).
  public boolean isInjected = false;

  /**
   * Creates the context wrapper returned by m(), if it hasn't been made yet.
   */
  public final void ensureContextWrapper() {
    // The wrapper is built once, so the check in W always compares against the activity seen when
    // it was first made.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached again to a different activity.
    android.content.ContextWrapper fragmentWrapper = fragmentContextWrapper;
    // Passes when no wrapper exists yet or when the same activity is passed again; any other
    // activity fails the check.
    Preconditions.checkState(
        fragmentWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // isInjected makes this block run once, whichever of W and X runs first.
    if (!isInjected) {
      isInjected = true;
      VisitorSignOutFragmentInjector injector =
          (VisitorSignOutFragmentInjector) generatedComponent();
      VisitorSignOuFragment fragment = (VisitorSignOuFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!isInjected) {
      isInjected = true;
      VisitorSignOutFragmentInjector injector =
          (VisitorSignOutFragmentInjector) generatedComponent();
      VisitorSignOuFragment fragment = (VisitorSignOuFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new context wrapper around the inflater and this fragment; the result is not cached.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. componentManager is volatile, so a thread that sees it non-null also
    // sees it fully built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only while the superclass has no context and isContextReady is false; otherwise
    // it always returns the same wrapper.
    if (super.getContext() == null && !isContextReady) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qa1.v(this, super.getDefaultViewModelProviderFactory());
  }

  // The sign-out screen's names for the load and observe hooks.
  @Override
  public void initOthers() {
    super.initOthers();
    loadData();
  }

  @Override
  public void initObservers() {
    super.initObservers();
    observeViewModel();
  }

  public void loadData() {
  }

  public void observeViewModel() {
  }
}
