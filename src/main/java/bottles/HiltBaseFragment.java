package bottles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i_2;

import concurrent.CollectionUtils;

import fragments.ContextUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import reports.BaseReportFragment;

/**
 * Base fragment that builds the Hilt component and hands out a context and inflater tied to this
 * fragment.
 */
public abstract class HiltBaseFragment extends BaseReportFragment implements GeneratedComponentManager
{
    public volatile g_2 componentHolder;

    public final Object componentLock;

    public i_2 componentManager;

    public boolean contextReady;

    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The component manager is built only on first need and reused afterwards.
     */
    private void ensureComponentManager() {
        if (this.componentManager == null) {
            final Context context = super.m();
            this.componentManager = new i_2(context, this);
            this.contextReady = ContextUtils.isContextFixDisabled(super.m());
        }
    }

    @Override
    public final void W(final Activity activity) {
        this.a1_3 = true;
        final i_2 componentManager = this.componentManager;
        // A second attach with a different activity fails this check, so the fragment cannot be
        // retained across hosts.
        CollectionUtils.checkState(componentManager == null || g_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both attach callbacks reach this point; the flag keeps the injection step to a single
        // run.
        if (!this.injected) {
            this.injected = true;
            final BottlesFragmentInjector injector = (BottlesFragmentInjector) generatedComponent();
            final BottlesFragment fragment = (BottlesFragment) this;
        }
    }

    @Override
    public final void X(final Context context) {
        super.X(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final BottlesFragmentInjector injector = (BottlesFragmentInjector) generatedComponent();
            final BottlesFragment fragment = (BottlesFragment) this;
        }
    }

    @Override
    public final LayoutInflater d0(final Bundle bundle) {
        final LayoutInflater d0 = super.d0(bundle);
        return d0.cloneInContext(new i_2(d0, this));
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built holder,
     * and the lock ensures only one is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new g_2(this);
                }
            }
        }
        return this.componentHolder.g();
    }

    @Override
    public final Context m() {
        // Returns null only while the host has no context and contextReady is false; otherwise
        // callers get the component manager rather than the host context.
        if (super.m() == null && !this.contextReady) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
