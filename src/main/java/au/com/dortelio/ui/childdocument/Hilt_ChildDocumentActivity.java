package au.com.dortelio.ui.childdocument;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import dagger.hilt.android.internal.managers.b_2;

import listener.ContextListener;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChildDocumentActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile b_2 componentManager;

    public boolean injected = false;

    public Hilt_ChildDocumentActivity() {
        Y(new ContextListener(this, 18));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: one manager is created, even on the first
        // concurrent calls, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new b_2((Activity) this);
                }
            }
        }
        return componentManager.g();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return qa1.q(this, super.getDefaultViewModelProviderFactory());
    }
}
