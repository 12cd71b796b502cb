package app.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import checks.CollectionUtils;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import contexts.ContextUtils;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

/**
 * Builds its generated component lazily and injects once, on whichever attach callback runs first.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

    public volatile g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public i_2 componentManager;
    public boolean contextInitialized;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means only one component manager is ever
        // created, even across threads.
        if(generatedComponentManager == null){
            synchronized (componentLock){
                if(generatedComponentManager == null) generatedComponentManager= new g_2(this);
            }

        }
        return generatedComponentManager.g();
    }

    @Override
    public final void X(Context context) {
      super.X(context);
        ensureComponentManager();
        // Both X and W reach this block, and the flag makes the second one a no-op.
        if(!injected){
            injected = true;
            ReportFragmentInjector injector = (ReportFragmentInjector) generatedComponent();
            SunscreenReportFragment fragment = (SunscreenReportFragment) this;
        }
    }

    private void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new i_2(super.m(), this);
            contextInitialized = ContextUtils.canUseContext(super.m());
        }
    }

    @Override
    public final Context m() {
        // Before attach, and with no usable context, this returns null instead of wrapping a null
        // base.
        if (super.m() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void W(Activity activity) {
        a1_3 = true;
        i_2 manager = componentManager;
        // Attaching again to a different activity fails here, so this fragment must not be
        // retained across activity instances.
        CollectionUtils.checkState(
                manager == null || dagger.hilt.android.internal.managers.g_2.b(manager) == activity,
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
    public final LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.d0(savedInstanceState);
        // The inflater is cloned around the wrapped context, so views inflated through it see that
        // context.
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
