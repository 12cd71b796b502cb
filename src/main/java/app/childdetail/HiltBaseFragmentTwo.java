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
 * Hilt base for ChildDailyInfoFragment only, because the onAttach casts require that subclass. It
 * supplies the Hilt component and a wrapped context.
 */
public abstract class HiltBaseFragmentTwo<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager generatedComponentManager;
    public android.content.ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextFixDisabled;

    /**
     * Created lazily on first need and kept afterwards. contextFixDisabled is read from the same
     * host context when the wrapper is built.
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
        // The wrapper remembers the first activity. Reattaching to another activity fails the
        // check rather than reusing a stale wrapper.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        CollectionUtils.check(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is shared by both overloads, so the component check is done once per instance.
        if (!this.injected) {
            this.injected = true;
            // Only checks the component and fragment types; nothing is injected.
            ChildDailyInfoFragmentInjector injector = (ChildDailyInfoFragmentInjector) generatedComponent();
            ChildDailyInfoFragment fragment = (ChildDailyInfoFragment) this;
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
            ChildDailyInfoFragmentInjector injector = (ChildDailyInfoFragmentInjector) generatedComponent();
            ChildDailyInfoFragment fragment = (ChildDailyInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater passes the wrapper context to every view this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field ensures other threads see a fully built
        // manager, and only one manager is ever created.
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
        // With no host context, null is returned unless the fix is disabled. In that case the
        // wrapper from an earlier attach is handed out.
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
