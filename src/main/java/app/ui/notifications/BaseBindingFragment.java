package app.ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;

import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import utils.CollectionUtils;

/**
 * Base for NotificationsFragment that wraps the fragment's context and runs the component lookup
 * once per instance.
 */
public abstract class BaseBindingFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {

    public boolean hasInjectorForBaseContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper isContextWrapperAttached;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper at most once; the injector flag is read from the unwrapped context at
     * that same moment.
     */
    private void initContextWrapper() {
        if (this.isContextWrapperAttached == null) {
            Context contextSuper = super.getContext();
            android.content.ContextWrapper contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.isContextWrapperAttached = contextWrapper;
            this.hasInjectorForBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock; the field is volatile so a thread that
        // skips the lock still sees a fully built manager.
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
        // With no host context and no injector on the base context, callers get null rather than a
        // wrapper around nothing.
        if (super.getContext() == null && !this.hasInjectorForBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.isContextWrapperAttached;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.isContextWrapperAttached;
        // Any existing wrapper must belong to this same activity; attaching to another one fails
        // the check, as its message says.
        CollectionUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected keeps the lookup to one run even though both attach callbacks reach this point.
        if (!this.injected) {
            this.injected = true;
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            // Nothing to inject; this only checks that the component is there.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper so views inflated for this fragment receive the
        // wrapped context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
