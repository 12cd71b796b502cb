package app.childdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import util.CollectionUtils;
import app.view.ViewProvider;

/**
 * Hilt base for ChildDetailFragment only, because both onAttach overloads cast this to it. It
 * hands out the Hilt component and wraps the fragment context.
 */
public abstract class HiltBaseFragmentOne<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager generatedComponentManager;
    public android.content.ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextFixDisabled;

    /**
     * The wrapper is built once, from the first host context. contextFixDisabled is taken from
     * that same context at that time.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.componentManager;
        // The wrapper keeps the first activity. Attaching again to a different activity fails this
        // check, so the fragment must not outlive its activity.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        CollectionUtils.check(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads share this flag, so the component check runs at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            // Only checks the component and fragment types; nothing is injected.
            ChildDetailFragmentInjector injector = (ChildDetailFragmentInjector) generatedComponent();
            ChildDetailFragment fragment = (ChildDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only checks the component and fragment types; nothing is injected.
            ChildDetailFragmentInjector injector = (ChildDetailFragmentInjector) generatedComponent();
            ChildDetailFragment fragment = (ChildDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapper as their context, not the bare
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the manager built inside the lock
        // visible to other threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super context is null and null is returned. If the fix is disabled, the
        // old wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
