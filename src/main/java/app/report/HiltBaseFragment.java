/*
 * Connects a fragment to Hilt. generatedComponent creates a FragmentComponentManager lazily with
 * double-checked locking. The fragment's context and layout inflater are wrapped by
 * FragmentComponentManager.createContextWrapper, and the default view-model factory is passed
 * through qa1.v. Both onAttach overloads build the context wrapper before the one-time injected
 * step. The Activity overload also checks that a repeat attach uses the same activity. Both cast
 * this to SunscreenReportFragment, so only that subclass can attach.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContextWrapper componentManager;
    /**
     * Holds whether FragmentGetContextFix is disabled. If it is, getContext keeps returning the
     * wrapper after the base context becomes null; otherwise getContext returns null then.
     */
    public boolean contextInitialized;

    @Override
    public final Object generatedComponent() {
        if(generatedComponentManager == null){
            synchronized (componentLock){
                if(generatedComponentManager == null) generatedComponentManager= new FragmentComponentManager(this);
            }

        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
        ensureComponentManager();
        if(!injected){
            injected = true;
            ReportFragmentInjector injector = (ReportFragmentInjector) generatedComponent();
            SunscreenReportFragment fragment = (SunscreenReportFragment) this;
        }
    }

    private void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // A retained fragment re-attached to a different activity fails here, because the existing
        // wrapper still resolves to the old activity.
        Preconditions.checkState(
                manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ReportFragmentInjector injector = (ReportFragmentInjector) generatedComponent();
            SunscreenReportFragment fragment = (SunscreenReportFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext makes views inflated by this fragment receive the Hilt context wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
