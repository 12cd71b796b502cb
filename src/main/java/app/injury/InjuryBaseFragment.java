/*
 * Gives BaseFragment Hilt injection for the injury screen. Both onAttach overloads build a Hilt
 * context wrapper and, only on the first attach, obtain the fragment component from
 * generatedComponent as an InjuryGeneralFragmentInjector while casting this to
 * InjuryGeneralFragment, so only that subclass can attach without a ClassCastException. The
 * component manager is made lazily under componentLock. getContext and onGetLayoutInflater return
 * Hilt wrappers so lookups through them resolve against the fragment's component.
 */
package app.injury;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjuryBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Read from FragmentGetContextFix when the wrapper is created; if true, getContext still
     * returns the wrapper once the fragment's own context is gone.
     */
    public boolean contextRetained;

    /**
     * volatile so a thread passing the unlocked check in generatedComponent sees a completely
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Stays null until the first attach or getContext call, then is built once and reused.
     */
    public android.content.ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * Makes the injection step run only on the first attach.
     */
    public boolean injected = false;

    /**
     * Returns at once when the wrapper exists, so repeated attaches keep the original wrapper and
     * flag.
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
        // No wrapper yet means a first attach; otherwise the wrapper must belong to this same
        // activity, or checkState fails.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            InjuryGeneralFragmentInjector injector = (InjuryGeneralFragmentInjector) generatedComponent();
            InjuryGeneralFragment fragment = (InjuryGeneralFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not compare activities before building the
        // wrapper.
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            InjuryGeneralFragmentInjector injector = (InjuryGeneralFragmentInjector) generatedComponent();
            InjuryGeneralFragment fragment = (InjuryGeneralFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated for this fragment get
        // the wrapped context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The null test is repeated inside the lock so two racing threads cannot each create a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null, and null is returned unless contextRetained
        // is set.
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
