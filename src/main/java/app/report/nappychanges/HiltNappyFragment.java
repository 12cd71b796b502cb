/*
 * Hilt base for the nappy changes list fragment, built on BaseListFragment. It serves a context
 * wrapper from getContext and from a cloned layout inflater. It creates its
 * FragmentComponentManager lazily under double-checked locking. Each attach overload first calls
 * ensureComponentManager and then runs a one-time cast block guarded by the injected flag. The
 * component is cast to HomeFragment and this instance to NappyChangesFragment.
 */
package app.report.nappychanges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.util.CollectionUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.list.BaseListFragment;

public abstract class HiltNappyFragment extends BaseListFragment implements GeneratedComponentManager {

    /**
     * Null until ensureComponentManager runs, then kept for the fragment's lifetime; getContext
     * returns this wrapper rather than the base context.
     */
    public ContextWrapper componentManager;

    /**
     * When true, getContext still returns the wrapper after the base context has gone null; when
     * false, a detached fragment reports null.
     */
    public boolean hasDefaultContext;

    /**
     * Volatile, so the first, unlocked null check in generatedComponent cannot see a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(final Activity act) {
        super.onAttach(act);
        // The first attach passes because no wrapper exists yet. Reattaching to another activity
        // fails here, since the wrapper keeps its first activity.
        CollectionUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts throw ClassCastException if the component or this instance are not the
            // expected types.
            final HomeFragment main = (HomeFragment) this.generatedComponent();
            final NappyChangesFragment fragment = (NappyChangesFragment) this;
            main.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final HomeFragment main = (HomeFragment) this.generatedComponent();
            final NappyChangesFragment fragment = (NappyChangesFragment) this;
            main.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle b) {
        final LayoutInflater inflate = super.onGetLayoutInflater(b);
        // Views inflated through the returned inflater get the wrapped context.
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller shares the one manager created under componentLock.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasDefaultContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            // Runs once, and only from onAttach or getContext; the flag is read from the same base
            // context as the wrapper.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
