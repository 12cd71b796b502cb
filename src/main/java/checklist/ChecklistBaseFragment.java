package checklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Same Hilt setup as BaseHiltFragment, but injection targets ChecklistClickListener. A single
 * wrapper, a single component and a single injection are kept for the fragment's lifetime.
 */
public abstract class ChecklistBaseFragment <B extends ViewProvider>
        extends BaseFragment<B> implements GeneratedComponentManager {

    public android.content.ContextWrapper contextWrapper;

    public boolean contextReady;
    public boolean injected = false;
    public final Object componentLock = new Object();

    // Lazy-initialized Hilt component
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    // ======================== Hilt Setup ========================
    private void injectIfNeeded() {
        // Only the first call builds the wrapper. contextReady is recorded from that same moment
        // and is not refreshed later.
        if (contextWrapper == null) {
            Context fwCtx = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(fwCtx, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Called when fragment attaches to an activity
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper appCtx = contextWrapper;

        // The check only applies once a wrapper exists. After that, re-attaching to another
        // activity fails instead of silently keeping the old wrapper.
        Preconditions.checkState((appCtx == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(appCtx) == activity),
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");

        injectIfNeeded();

        if (injected) return; // tiêm 1 lần

        // The flag is set before the component is requested, so a failure below is not retried by
        // the other attach path.
        injected = true;
        ChecklistClickListenerInjector fw = (ChecklistClickListenerInjector) generatedComponent();
        // Subclasses must implement ChecklistClickListener, or this cast throws ClassCastException
        // on first attach.
        ChecklistClickListener fragInst = (ChecklistClickListener) this;
        fw.getClass();
    }

    // Called when the fragment attaches to a context
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (injected) return;

        injected = true;
        ChecklistClickListenerInjector fw = (ChecklistClickListenerInjector) generatedComponent();
        ChecklistClickListener fragInst = (ChecklistClickListener) this;
        fw.getClass();
    }

    // Custom inflater with Hilt context
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone receive the wrapped context instead of the plain one.
        Context wrappedCtx = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(wrappedCtx);
    }

    // Hilt component access (thread-safe)
    @Override
    public final Object generatedComponent() {
        // Lazy, created once under componentLock. The volatile field lets later readers skip the
        // lock safely.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Safe context access through Hilt wrapper
    @Override
    public final Context getContext() {
        // Before attach this returns null. Otherwise it returns the wrapper, building it on first
        // use.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    // Wraps the superclass value for Hilt
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
