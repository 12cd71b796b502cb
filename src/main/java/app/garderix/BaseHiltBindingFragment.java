/*
 * Gives a fragment a Hilt fragment component and a context wrapper tied to that component. On
 * attach, initContext wraps the framework context once and records whether the get-context fix is
 * disabled. getContext then hands out that wrapper, and onGetLayoutInflater clones the inflater
 * onto a fresh wrapper so that inflated views see the same component. generatedComponent builds
 * its FragmentComponentManager lazily under componentLock. Each onAttach overload asks it for the
 * component once, guarded by injected.
 */
package app.garderix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for GardeRixFragment only. Both onAttach overloads cast this to that type, so any
 * other subclass fails with ClassCastException on its first attach.
 */
public abstract class BaseHiltBindingFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * True when FragmentGetContextFix is disabled for this context; getContext then keeps
     * returning the stored wrapper even after the framework context goes null.
     */
    public boolean isContextSafe;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees either null or a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by initContext and kept for the fragment's life; later attaches reuse it rather
     * than rebuilding it.
     */
    public android.content.ContextWrapper fragmentContextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set before the component lookup, so whichever onAttach overload runs first performs it and
     * the other skips it.
     */
    public boolean injected = false;

    private void initContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are read from super.getContext(), because the overridden getContext
            // calls back into initContext.
            this.isContextSafe = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // If a wrapper is already stored and its activity differs from the new one, the fragment
        // was re-attached elsewhere and the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            GardeRixFragmentInjector injector = (GardeRixFragmentInjector) generatedComponent();
            GardeRixFragment fragment = (GardeRixFragment) this;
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
            GardeRixFragmentInjector injector = (GardeRixFragmentInjector) generatedComponent();
            GardeRixFragment fragment = (GardeRixFragment) this;
            // nothing is injected; only the component is checked
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, built on the inflater's own context rather than
        // taken from fragmentContextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null test inside the lock stops two racing threads from each
                    // creating a manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once detached, null is returned unless the fix is disabled; in that case the old wrapper
        // is still returned.
        if (super.getContext() == null && !this.isContextSafe) {
            return null;
        }
        initContext();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
