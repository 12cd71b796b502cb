/*
 * Adds Hilt wiring to a binding-based fragment. It wraps the fragment's context through
 * FragmentComponentManager, builds the generated component on demand and marks the fragment
 * injected on its first attach. initComponentContext creates componentContext once, and getContext
 * returns it after that. Both onAttach overloads call initComponentContext and set injected. The
 * Activity overload also requires that a re-attach comes from the same activity as the existing
 * wrapper. Layout inflaters and the default view model factory are wrapped as well.
 */
package app.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.common.BaseFragment;
import app.util.ContextUtils;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has already published.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Only used to serialize creation of componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public android.content.ContextWrapper componentContext;

    public boolean hasResolvedContext;

    /**
     * The wrapper is built once. Later calls keep it, and hasResolvedContext reflects super.getContext() as
     * it was at that first call.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context parent = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parent, this);
            this.hasResolvedContext = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection happens only once per instance
        if (!injected) {
            injected = true;
            ForgotPasswordInjector injector = (ForgotPasswordInjector) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
        }
    }


    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        boolean sameContext = true;
        android.content.ContextWrapper context = this.componentContext;
        // With no wrapper yet, the check passes. Otherwise the wrapper's activity must be the one
        // now attaching, so a fragment re-attached to a different activity fails checkState.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ForgotPasswordInjector injector = (ForgotPasswordInjector) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context means views inflated through it see the Hilt
        // context, not the plain host one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) this.componentManager = new FragmentComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasResolvedContext was not set by
        // the first initComponentContext. Otherwise it returns the wrapper, building it now if
        // needed.
        if (super.getContext() == null && !this.hasResolvedContext) {
            return null;
        } else {
            initComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
