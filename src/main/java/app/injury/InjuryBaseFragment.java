package app.injury;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.g_2;

import eq.z_2;

import i0.s_2;

/**
 * Base class for InjuryGeneralFragment. It sets up the component and wraps the fragment's context
 * and inflater.
 */
public abstract class InjuryBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements po.b_2 {
    public boolean contextRetained;

    public volatile g_2 componentManager;

    public dagger.hilt.android.internal.managers.i_2 contextWrapper;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper once. contextRetained is recorded at the same time and lets m() keep
     * returning the wrapper after the base context is gone.
     */
    private void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper = new dagger.hilt.android.internal.managers.i_2(context, this);
            this.contextRetained = s_2.A(super.m());
        }
    }

    @Override
    public final void W(Activity activity) {
        this.a1_3 = true;
        dagger.hilt.android.internal.managers.i_2 wrapper = this.contextWrapper;
        boolean sameContext = false;
        // The check passes on first attach, or when the existing wrapper belongs to this activity.
        // Anything else fails with the message below.
        if (wrapper == null || g_2.b(wrapper) == activity) {
            sameContext = true;
        }
        z_2.m(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Both attach overloads can run, and injected keeps the injection step to one pass. The
        // injector is cast and null-checked only, and nothing is assigned.
        if (!this.injected) {
            this.injected = true;
            InjuryGeneralFragmentInjector injector = (InjuryGeneralFragmentInjector) g();
            InjuryGeneralFragment fragment = (InjuryGeneralFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void X(Context context) {
        super.X(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            InjuryGeneralFragmentInjector injector = (InjuryGeneralFragmentInjector) g();
            InjuryGeneralFragment fragment = (InjuryGeneralFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater d0(Bundle bundle) {
        LayoutInflater layoutInflater = super.d0(bundle);
        // Inflation in this fragment uses a wrapped context rather than the plain one.
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(layoutInflater, this));
    }

    @Override
    public final Object g() {
        // This is double-checked locking. The volatile field and componentLock make sure at most
        // one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final Context m() {
        // Returns null only when there is no base context and it was not retained.
        if (super.m() == null && !this.contextRetained) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
