package app.report.daily;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import eq.z_2;

import i0.s_2;

/**
 * Hilt base for DailyInfoFragment that supplies a wrapped context and a lazily built component.
 */
public abstract class BaseHiltFragment extends lc.BaseReportFragment implements po.b_2 {
  public i_2 componentContext;
  public boolean isContextAvailable;
  public volatile g_2 generatedComponent;
  public final Object generatedComponentLock = new Object();
  public boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built once and reused on later calls.
    if(this.componentContext == null) {
      Context context = super.m();
      this.componentContext = new i_2(context, this);
      this.isContextAvailable = s_2.A(super.m());
    }
  }

  @Override
  public final void W(Activity activity) {
    this.a1_3 = true;
    i_2 contextWrapper = this.componentContext;
    // Fails if the fragment is attached again to a different activity than the one its context
    // wrapper was built from.
    z_2.m(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    // injected ensures the entry-point lookup runs once, whichever of W or X is called first.
    if(!this.injected) {
      this.injected = true;
      HiltComponentEntryPoint entryPoint = (HiltComponentEntryPoint)this.g();
      DailyInfoFragment fragment = (DailyInfoFragment)this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void X(Context context) {
    super.X(context);
    this.initializeComponentContext();
    if(!this.injected) {
      this.injected = true;
      HiltComponentEntryPoint entryPoint = (HiltComponentEntryPoint)this.g();
      DailyInfoFragment fragment = (DailyInfoFragment)this;
      entryPoint.getClass();
    }
  }

  @Override
  public final LayoutInflater d0(Bundle bundle) {
    LayoutInflater inflater = super.d0(bundle);
    // Inflated views get the wrapped context instead of the plain one.
    return inflater.cloneInContext(new i_2(inflater, this));
  }

  @Override
  public final Object g() {
    // Double-checked locking on the volatile field builds the component once, even across threads.
    if(this.generatedComponent == null) {
      synchronized(this.generatedComponentLock) {
        if(this.generatedComponent == null) {
          this.generatedComponent = new g_2(this);
        }
      }
    }
    return this.generatedComponent.g();
  }

  @Override
  public final Context m() {
    // Returns null until a base context exists, unless one was already recorded at wrapper
    // creation.
    if(super.m() == null && !this.isContextAvailable) {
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
