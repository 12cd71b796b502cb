/*
 * Attaching builds a context wrapper over the host's context, and both getContext and the cloned
 * layout inflater hand out that wrapper, so anything resolved through it reaches this fragment's
 * component. The component itself is created lazily by generatedComponent, apart from attach, and
 * at most once per instance. Before the first attach, getContext returns null.
 */
package attendance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import reports.BaseReportFragment;

/**
 * The attendances screen's Hilt base: builds the fragment's component once and hands out a context
 * and inflater tied to it.
 */
public abstract class AppContainer extends BaseReportFragment implements GeneratedComponentManager {
    /**
     * It is written once under componentLock and read without the lock; volatile means a reader
     * that sees it non-null also sees it fully built.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper and reads the fix flag. Later calls keep the existing
     * wrapper, including a second onAttach overload run for the same attach.
     */
    private void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to another activity fails: Hilt fragments are not retained.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injected = true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injected = true;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning gives a new inflater, so views inflated through it get the component-backed
        // context while the base's inflater stays as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. The stored wrapper is then returned only when
        // contextReady holds; otherwise the result is null, as for a plain detached fragment.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
