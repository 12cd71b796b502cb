package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.menu.MenuFragment;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.BaseFragment;
import compat.ContextUtils;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import dagger.hilt.internal.GeneratedComponentManager;

import util.CollectionUtils;

import app.view.ViewProvider;

/**
 * Fragment base that builds its component and context wrapper lazily, on first need.
 */
public abstract class BaseMenuFragment<B extends ViewProvider> extends BaseFragment<B>
        implements GeneratedComponentManager {
    public boolean usesHiltContext;
    public volatile g_2 componentManager;
    public i_2 contextManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Created once. usesHiltContext is read at the same time from the superclass context.
     */
    private void ensureContextManager() {
        if (contextManager == null) {
            Context context = super.m();
            this.contextManager = new i_2(context, this);
            this.usesHiltContext = ContextUtils.isFixDisabled(super.m());
        }
    }


    @Override
    public final void W(Activity activity) {
        a1_3 = true;
        i_2 currentContextManager = this.contextManager;
        // A repeated attach must come from the same activity. A retained fragment re-attached to
        // another one fails here.
        CollectionUtils.checkState(
                currentContextManager == null || g_2.b(currentContextManager) == activity,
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
    public final void X(Context context) {
        super.X(context);
        ensureContextManager();
        if (!injected) {
            injected = true;
            MenuFragmentInjector menuEntryPoint = (MenuFragmentInjector) generatedComponent();
            MenuFragment menuFragment = (MenuFragment) this;
        }
    }

    /**
     * Each call returns a clone of the superclass inflater bound to a new i_2 built from it.
     */
    @Override
    public final LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.d0(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new i_2(baseLayoutInflater, this));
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
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.g();
    }


    /**
     * With no superclass context and usesHiltContext false this returns null rather than building
     * a wrapper.
     */
    @Override
    public final Context m() {
        if (super.m() == null && !usesHiltContext) {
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
