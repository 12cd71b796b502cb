/*
 * Supplies the Hilt plumbing for a fragment with binding type B: a context wrapper built once, a
 * fragment component built on first use, and an injection step that runs once from either onAttach
 * overload. getContext, the attach path and the wrapper creation all go through injectIfNeeded, so
 * the same wrapper is reused for the fragment's lifetime. generatedComponent builds its manager
 * under componentLock. Every method here is final, so subclasses cannot reorder the sequence of
 * attach, wrapper, component and injection.
 */
package checklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<B extends ViewProvider>
            extends BaseFragment<B> implements GeneratedComponentManager {

    // ContextWrapper for Hilt injection
    public android.content.ContextWrapper contextWrapper;
    /**
     * Captured once, together with the wrapper; when the superclass has no context and this is
     * false, getContext returns null instead of the wrapper.
     */
    public boolean contextReady;

    // Hilt component state
    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager; it is
     * only written inside componentLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Set before the component is fetched, so a second onAttach through either overload skips the
     * injection step.
     */
    public boolean injected = false;

    // Context setup for Hilt injection
    public final void injectIfNeeded() {
        // The wrapper is built only on the first call; later calls, including those from a
        // reattach, keep the first one.
        if (contextWrapper == null) {
            Context ctx = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(ctx, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Checks the attach context, then injects once
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // Checked only once a wrapper exists: a second attach to a different activity throws
        // IllegalStateException with this message, because the kept wrapper would still point at
        // the first activity.
        Preconditions.checkState(
            wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // These casts require the component to be a ChecklistFragmentInjector and the concrete
            // fragment to be a ChecklistFragment; otherwise the first attach throws
            // ClassCastException.
            ChecklistFragmentInjector injector = (ChecklistFragmentInjector) generatedComponent();
            ChecklistFragment fragment = (ChecklistFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ChecklistFragmentInjector injector = (ChecklistFragmentInjector) generatedComponent();
            ChecklistFragment fragment = (ChecklistFragment) this;
            injector.getClass();
        }
    }

    // Layout inflater with Hilt context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the Hilt-wrapped context instead of the
        // plain one.
        return base.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this));
    }

    // Hilt component generator
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the fast path reads the volatile field without locking, and the
        // second check inside the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Return Hilt context if ready
    @Override
    public final Context getContext() {
        // Returning null here keeps the wrapper from being built before the fragment has a
        // context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    // Wraps the superclass value for Hilt
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
