/*
 * Hilt base for a list fragment: it swaps the fragment's context for a Hilt context wrapper,
 * builds the fragment component lazily and fetches it on the first attach. ensureComponentManager
 * creates the wrapper from the raw context. Both onAttach overloads and getContext then use that
 * wrapper, so it must be built before either of them hands out a context. The injected flag is
 * shared by both onAttach overloads so the component lookup happens only once.
 */
package report.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseListFragment;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment<B extends app.view.ViewProvider> extends BaseListFragment<B> implements GeneratedComponentManager {

    public ContextWrapper componentManager;

    public boolean contextAvailable;

    public volatile FragmentComponentManager generatedComponent;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void ensureComponentManager() {
        if (componentManager == null) {
            // Built only once per fragment; contextAvailable keeps the flag read from the same raw
            // context and decides what getContext returns once the superclass has no context.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        attached = true;
        ContextWrapper cm = componentManager;
        // Fails with an IllegalStateException when the fragment is attached again to an activity
        // other than the one its existing wrapper points to.
        Preconditions.checkState(
                cm == null || FragmentComponentManager.findActivity(cm) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked for null.
            TemperatureCheckFragmentInjector injector = (TemperatureCheckFragmentInjector) generatedComponent();
            TemperatureCheckFragment fragment = (TemperatureCheckFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked for null.
            TemperatureCheckFragmentInjector injector = (TemperatureCheckFragmentInjector) generatedComponent();
            TemperatureCheckFragment fragment = (TemperatureCheckFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt wrapper instead of the plain context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the instance, and the lock ensures
        // only one FragmentComponentManager is ever created.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and the flag is false; in every
        // other case the wrapper is returned, created here if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this,
                super.getDefaultViewModelProviderFactory());
    }
}
