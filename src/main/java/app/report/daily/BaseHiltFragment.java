/*
 * Gives DailyInfoFragment its Hilt setup: the fragment's context and layout inflater are wrapped
 * so Hilt lookups reach the fragment component, that component is built lazily, and the injection
 * step runs once on attach. initializeComponentContext creates the shared componentContext on
 * first need, and both onAttach overloads and getContext go through it. Each onAttach casts this
 * to DailyInfoFragment, so any other subclass fails on attach.
 */
package app.report.daily;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment extends reports.BaseReportFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created once by initializeComponentContext and reused after that.
   */
  public ContextWrapper componentContext;
  /**
   * Holds the FragmentGetContextFix flag; when true, getContext returns the wrapper even while the
   * base context is null.
   */
  public boolean isContextAvailable;
  /**
   * Volatile so the double-checked creation in generatedComponent hands a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager generatedComponent;
  public final Object generatedComponentLock = new Object();
  /**
   * Makes the injection step run once even if both onAttach overloads are called.
   */
  public boolean injected = false;

  private void initializeComponentContext() {
    if(this.componentContext == null) {
      Context context = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
      this.isContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Once a wrapper exists, re-attaching is allowed only to the same activity; a different one
    // makes checkState throw IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    if(!this.injected) {
      this.injected = true;
      HiltComponentEntryPoint entryPoint = (HiltComponentEntryPoint)this.generatedComponent();
      DailyInfoFragment fragment = (DailyInfoFragment)this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    if(!this.injected) {
      this.injected = true;
      HiltComponentEntryPoint entryPoint = (HiltComponentEntryPoint)this.generatedComponent();
      DailyInfoFragment fragment = (DailyInfoFragment)this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater over a Hilt wrapper so the views it inflates get a context tied to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while no manager exists, and the second check stops two threads from
    // both creating one.
    if(this.generatedComponent == null) {
      synchronized(this.generatedComponentLock) {
        if(this.generatedComponent == null) {
          this.generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return this.generatedComponent.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if(super.getContext() == null && !this.isContextAvailable) {
      return null;
    }
    this.initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qa1.v(this, super.getDefaultViewModelProviderFactory());
  }
}
