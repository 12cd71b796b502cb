/*
 * Abstract activity base that registers a ContextAvailableListener when constructed and lazily
 * creates one ActivityComponentManager per instance, from which it serves the generated component.
 * It builds the default ViewModel factory by passing this activity and the superclass factory to
 * qa1.q.
 */
package au.com.dortelio.ui.medicationlist;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.ContextAvailableListener;

import app.view.ViewProvider;

public abstract class Hilt_MedicationListActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_MedicationListActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 29));
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check under componentManagerLock stops two threads from each
        // creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
