/*
 * Gives a Hilt fragment a wrapped context and a lazily built component. On attach, the wrapper is
 * made from the host context and the component manager is created. getContext and the layout
 * inflater both hand out wrappers bound to this fragment. Both onAttach overloads share the
 * wrapper and the injected flag, so whichever runs second finds them set.
 */
package app.diary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BindingFragment;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of DalveLixFragment (and, through obtetor's and timesheets' BaseFragment, of
 * ObteTorFragment and StaffTimeSheetsFragment): wraps the fragment's context and creates its
 * component once, on whichever onAttach overload runs first. The fragment takes nothing from the
 * component.
 */
public abstract class BaseBindingFragment<B extends ViewProvider> extends BindingFragment<B> implements GeneratedComponentManager {

    /**
     * Made once and reused: getContext and both attach paths go through initContextWrapper, which
     * only fills it while it is null.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the stored wrapper even after the host context is
     * gone.
     */
    public boolean contextReady;

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment would still hold a wrapper around its old activity. Attaching to a
        // different activity therefore fails this state check instead of reusing that wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the inflater and tied to
        // this fragment, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
