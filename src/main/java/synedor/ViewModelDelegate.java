/*
 * Supplies, as a no-argument Kotlin function, either the default ViewModelProvider.Factory or the
 * ViewModelStore of one activity, with kind picking which. Both are fetched from the activity each
 * time invoke runs, not stored.
 */
package synedor;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelDelegate extends Lambda implements Function0 {
    /**
     * Any int is accepted; values not listed in invoke yield the store.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ViewModelDelegate(ComponentActivity componentActivity, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public final ViewModelStore getStore() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    // even kinds up to 12 and 16 (the QIP screen) supply the factory, all others the store
    @Override
    public final Object invoke() {
        // For example, kind 7 gives the store, kind 14 falls to the default and also gives the
        // store, and kind 16 gives the factory.
        switch (this.kind) {
            case 0:
                return getFactory();
            case 1:
                return getStore();
            case 2:
                return getFactory();
            case 3:
                return getStore();
            case 4:
                return getFactory();
            case 5:
                return getStore();
            case 6:
                return getFactory();
            case 7:
                return getStore();
            case 8:
                return getFactory();
            case 9:
                return getStore();
            case 10:
                return getFactory();
            case 11:
                return getStore();
            case 12:
            case 16:
                return getFactory();
            default:
                return getStore();
        }
    }
}
