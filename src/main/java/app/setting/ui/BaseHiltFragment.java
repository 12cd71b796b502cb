package app.setting.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.Preconditions;

import util.ContextUtils;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Only SettingFragment can use this base: both onAttach overloads cast this to SettingFragment, so
 * any other subclass throws ClassCastException.
 */
public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public android.content.ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    /**
     * The wrapper is made once and kept. The fix flag is read only at that first creation.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextTemp = componentContext;
        // Throws when a wrapper from an earlier attach exists and findActivity of it is not this
        // activity.
        Preconditions.checkState(
                contextTemp == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextTemp) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // The flag keeps injection to once even if both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentComponentManager = (SettingFragmentInjector) generatedComponent();
            SettingFragment settingFragment = (SettingFragment) this;
            // getClass() only forces a NullPointerException here if the component is null.
            fragmentComponentManager.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SettingFragmentInjector fragmentComponentManager = (SettingFragmentInjector) generatedComponent();
            SettingFragment settingFragment = (SettingFragment) this;
            fragmentComponentManager.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapper context, not the bare host context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {

        // With no host context this returns null, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
