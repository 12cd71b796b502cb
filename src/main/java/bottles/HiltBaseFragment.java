/*
 * Base fragment that connects BottlesFragment to Hilt. It wraps the fragment's context in a
 * FragmentComponentManager context wrapper and builds the fragment component once, on first
 * request. Either onAttach overload creates the wrapper and sets the injected flag on the first
 * attach. After that, getContext and the layout inflater hand out the wrapped context in place of
 * the raw one.
 */
package bottles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import reports.BaseReportFragment;

public abstract class HiltBaseFragment extends BaseReportFragment implements GeneratedComponentManager
{
    /**
     * volatile so the unlocked first null check in generatedComponent sees a manager that another
     * thread has published.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock;

    /**
     * Built once from the base context and then returned by getContext.
     */
    public ContextWrapper componentManager;

    /**
     * Taken from FragmentGetContextFix when the wrapper is made; while it is false, getContext
     * returns null whenever the base context is null.
     */
    public boolean contextReady;

    /**
     * Lets the one-time injection step run only on the first attach.
     */
    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureComponentManager() {
        if (this.componentManager == null) {
            final Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // The check passes on the first attach, when no wrapper exists yet; a later attach to a
        // different activity fails it.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final BottlesFragmentInjector injector = (BottlesFragmentInjector) generatedComponent();
            final BottlesFragment fragment = (BottlesFragment) this;
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            final BottlesFragmentInjector injector = (BottlesFragmentInjector) generatedComponent();
            final BottlesFragment fragment = (BottlesFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater d0 = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper, so views inflated for this fragment get the
        // wrapped context.
        return d0.cloneInContext(FragmentComponentManager.createContextWrapper(d0, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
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
