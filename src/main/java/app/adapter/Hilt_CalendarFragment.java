/*
 * Gives CalendarFragment a Hilt-aware context: its base context is wrapped once on attach, and
 * getContext and the layout inflater hand out wrapped contexts. The component manager is created
 * lazily on the first generatedComponent call, and the default view model factory is routed
 * through qa1.v.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of CalendarFragment: wraps the fragment's context and creates its component once, so
 * its view models come from the app's component.
 */
public abstract class Hilt_CalendarFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;

    private void initContextWrapper() {
        // The null check wraps only once, though both onAttach overloads call this.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater makes views inflated for this fragment see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final synchronized Object generatedComponent() {
        // The synchronized method and null check build exactly one manager; later calls reuse it.
        if (componentManager == null) componentManager = new FragmentComponentManager(this);
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, this returns null only when contextReady is false; otherwise it wraps
        // the context.
        if (super.getContext() == null && !contextReady) return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
}
