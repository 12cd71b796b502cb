/*
 * Adds Hilt injection to BaseFragment for the parent sign screen. Either onAttach overload builds
 * the Hilt context wrapper and, on the first attach only, fetches the fragment component through
 * generatedComponent as a ParentSignChildFragmentInjector while casting this to
 * ParentSignChildFragment, so any other subclass would hit a ClassCastException there.
 * generatedComponent creates its FragmentComponentManager lazily under componentLock. getContext
 * and onGetLayoutInflater hand out Hilt wrapped contexts, so lookups made through them reach the
 * fragment's component.
 */
package app.attendance2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ParentSignBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean contextRetained;

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Null until the first onAttach or getContext call, then built once and reused.
     */
    public android.content.ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * Guards the injection step so a second onAttach does not repeat it.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so later attaches keep the first wrapper and flag.
     */
    private void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = false;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one attaching now, or checkState fails with the message below.
        if (wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ParentSignChildFragmentInjector injector = (ParentSignChildFragmentInjector) generatedComponent();
            ParentSignChildFragment fragment = (ParentSignChildFragment) this;
            injector.getClass();
        }
    }

    /**
     * This overload skips the same-activity check and goes straight to building the wrapper and
     * injecting.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ParentSignChildFragmentInjector injector = (ParentSignChildFragmentInjector) generatedComponent();
            ParentSignChildFragment fragment = (ParentSignChildFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper makes views inflated for this fragment see the
        // wrapped context instead of the plain one.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second test inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and the fragment then returns null unless
        // contextRetained is set.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
