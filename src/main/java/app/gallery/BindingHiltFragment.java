/*
 * Supplies Hilt dependency-injection plumbing for GalleryFragment. It wraps the fragment's context
 * in a Hilt component context, creates the fragment component lazily and runs the injection step
 * once on first attach. initializeComponentContext must run before getContext returns the wrapper,
 * and both onAttach overloads call it before injecting. The Activity overload also rejects a
 * second attach to a different activity.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.common.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BindingHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager
{
    /**
     * Holds Hilt's FragmentGetContextFix flag. When true, getContext skips the null base-context
     * check and returns the stored wrapper.
     */
    public boolean hasAttachedContext;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public android.content.ContextWrapper componentManager;
    public final Object componentLock;
    
    public BindingHiltFragment() {
        this.componentLock = new Object();
        this.isInjected = false;
    }
    
    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the first context; that
        // is why the Activity overload checks the activity still matches.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasAttachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper componentManager = this.componentManager;
        // Throws IllegalStateException when a wrapper exists from an earlier attach to another
        // activity, for example a retained fragment re-attached after a configuration change.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.isInjected) {
            this.isInjected = true;
            // Resolves the generated injector for this fragment once
            final GalleryFragmentInjector injector = (GalleryFragmentInjector)this.generatedComponent();
            // Both casts require the runtime class to be GalleryFragment with a
            // GalleryFragmentInjector component; otherwise attach fails with ClassCastException.
            final GalleryFragment fragment = (GalleryFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.isInjected) {
            this.isInjected = true;
            final GalleryFragmentInjector injector = (GalleryFragmentInjector)this.generatedComponent();
            final GalleryFragment fragment = (GalleryFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a Hilt wrapper as their context, so they can
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        // The unsynchronized read avoids taking the lock once the manager exists. The second read
        // inside the lock stops two threads from both creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag is set, matching a plain fragment's
        // getContext.
        if (super.getContext() == null && !this.hasAttachedContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.v(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Set true before the injector lookup in either onAttach overload, so injection is attempted
     * at most once per instance.
     */
    public boolean isInjected;
}
