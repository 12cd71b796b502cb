/*
 * Provides the Hilt plumbing for a fragment: its context and layout inflater are replaced by
 * context wrappers from FragmentComponentManager, and its component is built lazily. getContext
 * and both onAttach overloads go through ensureComponentManager, which creates the context wrapper
 * once and keeps it for the fragment's life. generatedComponent creates the component holder on
 * first use under a lock. Each onAttach overload fetches that component at most once, guarded by
 * the shared injected flag.
 */
package app.calvotor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import base.BaseFragment;

/**
 * Base for CalvoTorFragment that supplies Hilt's component and a wrapped context. onAttach casts
 * this to CalvoTorFragment, so any other subclass throws on attach.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wraps the host context. It stays null until the first ensureComponentManager call and is
     * never cleared, so a later attach is checked against it.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and lets getContext keep returning
            // the wrapper after the host context is gone.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, returns null rather than creating or returning
        // a wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different one fails this check and throws.
        Preconditions.checkArgument(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ChecklistClickListener component = (ChecklistClickListener) generatedComponent();
            CalvoTorFragment fragment = (CalvoTorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ChecklistClickListener component = (ChecklistClickListener) generatedComponent();
            CalvoTorFragment fragment = (CalvoTorFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is whatever qa1.v returns for this fragment and the
        // superclass factory.
        return qa1.v(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second null test under componentLock stops two threads from each
        // creating one.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }
}
