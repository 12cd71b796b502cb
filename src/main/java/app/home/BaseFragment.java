/*
 * Base for Hilt fragments in the home screen: it lazily builds a component manager, gives the
 * fragment and its inflater a wrapped context, and runs the one-time injection step on first
 * attach. getContext, onGetLayoutInflater and both onAttach overloads all go through the same
 * contextWrapper, which is created once and then reused.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BindingFragment;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseFragment<B extends ViewProvider> extends BindingFragment<B> implements GeneratedComponentManager {

    /**
     * Built once from the base fragment context and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;

    /**
     * Lets getContext return the wrapper even when the base context is null, depending on the Hilt
     * getContext-fix flag.
     */
    public boolean contextReady;

    /**
     * volatile so the unlocked first read in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Guards against injecting twice when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;


    /**
     * Does nothing once the wrapper exists, so later calls keep the first context.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Creates the component; this fragment has nothing to inject
            ((HomeFragmentInjector) generatedComponent()).getClass();
            // The cast requires every subclass to be a HomeFragment; any other subclass fails here
            // on first attach.
            HomeFragment homeFragment = (HomeFragment) this;
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper for the old
        // one, so this check fails instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Creates the component; this fragment has nothing to inject
            ((HomeFragmentInjector) generatedComponent()).getClass();
            HomeFragment homeFragment = (HomeFragment) this;
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment use an inflater cloned around an ContextWrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only until the first manager is stored.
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
        // Before attach, or after detach without the fix flag, this returns null as a plain
        // fragment would.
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
