/*
 * Base fragment that wires Hilt in by hand. It wraps the host context in a ContextWrapper tied to
 * this fragment, and hands that wrapper out from getContext and, through a cloned inflater, from
 * onGetLayoutInflater. A FragmentComponentManager is created lazily under double-checked locking
 * and reached through generatedComponent. Both onAttach overloads call ensureComponentManager
 * before anything reads componentManager. They then run the cast block once, guarded by the
 * injected flag.
 */
package app.garnoto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.view.ViewProvider;

import app.ui.common.BaseFragment;

import app.util.CollectionUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * Wrapper around the host context. It is null until ensureComponentManager first runs and is
     * never reset in this class, so it stays bound to the first host's context.
     */
    public android.content.ContextWrapper componentManager;

    /**
     * Read from FragmentGetContextFix at the moment the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the base context has become null.
     */
    public boolean hasDefaultContext;

    /**
     * Volatile, so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread created under the lock.
     */
    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(final Activity act) {
        super.onAttach(act);
        // On the first attach componentManager is null and the check passes. A later attach whose
        // activity differs from the one behind the existing wrapper fails the check.
        CollectionUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == act, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Both attach overloads share this flag, so the block runs once per instance even when
        // both overloads fire.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component is not a FragmentInjector or the concrete
            // subclass is not an InjectedFragment.
            final FragmentInjector main = (FragmentInjector) this.generatedComponent();
            final InjectedFragment fragment = (InjectedFragment) this;
            main.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final FragmentInjector main = (FragmentInjector) this.generatedComponent();
            final InjectedFragment fragment = (InjectedFragment) this;
            main.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle b) {
        final LayoutInflater inflate = super.onGetLayoutInflater(b);
        // The cloned inflater carries the wrapped context, so views it inflates see the wrapper
        // instead of the bare host context.
        return inflate.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflate, this));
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
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached and with the flag false, this returns null before any wrapper is created.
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

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once from the base context; the flag is read from that same context at the
            // same time.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
