/*
 * Gives ReportListingFragment a Hilt fragment component and context wrappers bound to it, in the
 * same way as BaseHiltBindingFragment. initContext wraps the framework context once on attach.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater onto a fresh
 * wrapper. The FragmentComponentManager is built lazily under componentLock, and each onAttach
 * overload looks up the component once, guarded by injected.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Both onAttach overloads cast this to ReportListingFragment, so any other subclass fails with
 * ClassCastException on its first attach.
 */
public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Records whether FragmentGetContextFix is disabled; once the fragment is detached, getContext
     * uses this to choose between null and the stale wrapper.
     */
    public boolean isContextSafe;
    /**
     * Volatile so that the unlocked read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set true before the lookup, so whichever overload runs first performs it and the other skips
     * it.
     */
    public boolean injected = false;

    private void initContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // super.getContext() is read here because the overridden getContext calls back into
            // initContext.
            this.isContextSafe = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // The framework's own onAttach runs first (it sets the called flag its superclass check
        // wants).
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // The first attach passes because no wrapper exists yet; attaching again to an activity
        // other than the stored wrapper's fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ReportListingFragmentInjector injector = (ReportListingFragmentInjector) generatedComponent();
            ReportListingFragment fragment = (ReportListingFragment) this;
            // nothing is injected; only the component is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ReportListingFragmentInjector injector = (ReportListingFragmentInjector) generatedComponent();
            ReportListingFragment fragment = (ReportListingFragment) this;
            // nothing is injected; only the component is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper is rebuilt on every call from the inflater rather than taken from
        // fragmentContextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-testing inside the lock keeps two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.isContextSafe) {
            return null;
        }
        // Once created, the wrapper is never replaced, so after a re-attach it still wraps the
        // first context.
        initContext();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to qa1.v together with this fragment, and its
        // result is returned unchanged.
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
