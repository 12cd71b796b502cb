package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.menu.MenuFragment;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import util.CollectionUtils;

import app.view.ViewProvider;

/**
 * Fragment base that builds its component and context wrapper lazily, on first need.
 */
public abstract class BaseMenuFragment<B extends ViewProvider> extends BaseFragment<B>
        implements GeneratedComponentManager {
    public boolean usesHiltContext;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Created once. usesHiltContext is read at the same time from the superclass context.
     */
    private void ensureContextManager() {
        if (contextManager == null) {
            Context context = super.getContext();
            this.contextManager = FragmentComponentManager.createContextWrapper(context, this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContextManager = this.contextManager;
        // A repeated attach must come from the same activity. A retained fragment re-attached to
        // another one fails here.
        CollectionUtils.checkState(
                currentContextManager == null || FragmentComponentManager.findActivity(currentContextManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextManager();
        // W and X share this flag, so whichever runs first claims the one-time block.
        if (!injected) {
            injected = true;
            MenuFragmentInjector fragmentEntryPoint = (MenuFragmentInjector) generatedComponent();
            MenuFragment menuFragment = (MenuFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        if (!injected) {
            injected = true;
            MenuFragmentInjector menuEntryPoint = (MenuFragmentInjector) generatedComponent();
            MenuFragment menuFragment = (MenuFragment) this;
        }
    }

    /**
     * Each call returns a clone of the superclass inflater bound to a new ContextWrapper built from it.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }


    /**
     * Double-checked creation. componentManager is volatile so a thread that sees it non-null also
     * sees it fully built, and the lock ensures only one is made.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    /**
     * With no superclass context and usesHiltContext false this returns null rather than building
     * a wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }

        ensureContextManager();
        return contextManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }

}
