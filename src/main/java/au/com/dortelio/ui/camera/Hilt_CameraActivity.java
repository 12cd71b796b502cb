/*
 * Gives the camera activity a dependency component that is created lazily, once per instance, by
 * an ActivityComponentManager. It also supplies the default view-model factory by passing this
 * activity and the inherited factory to qa1.q. The constructor registers a context-available
 * listener with code 12.
 */
package au.com.dortelio.ui.camera;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.view.ViewProvider;

public abstract class Hilt_CameraActivity<B extends ViewProvider>
    extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CameraActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 12));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock, so two threads racing on the first call end
                // up sharing one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
