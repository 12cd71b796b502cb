package app.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.ads.ub1;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Function0 that hands back the activity's view model factory or its view model store, depending on
 * kind; get() is the only place where kind changes the result.
 */
public final class ActivityViewModelSource extends Lambda implements Function0 {
    // Picks which of the merged factory/store lambdas this instance stands for.
    public final int kind;
    /**
     * The activity is read again on every call and its factory or store is not cached here, so
     * each get() sees what the activity returns at that moment.
     */
    public final ComponentActivity activity;

    public ActivityViewModelSource(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * Every branch, default included, runs the same two lines, so any kind value yields the same
     * factory and a new kind needs no case here.
     */
    public final ViewModelProvider.Factory viewModelProviderFactory() {
        ComponentActivity componentActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 4: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 6: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 8: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 10: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 12: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 14: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 16: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 18: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 20: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 22: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 24: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            case 26: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * Same shape as viewModelProviderFactory: every branch is identical, so kind has no effect on
     * which store comes back.
     */
    public final ViewModelStore viewModelStore() {
        ComponentActivity componentActivity = this.activity;
        switch (this.kind) {
            case 1: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 5: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 7: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 9: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 11: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 13: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 15: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 17: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 19: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 21: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 23: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 25: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            case 27: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
            default: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ub1.n("viewModelStore", viewModelStore);
                return viewModelStore;
            }
        }
    }

    /**
     * Even kinds 0 and 4 through 28 return the factory; odd kinds, 2, 3, negatives and anything
     * above 28 fall to the default and return the store. For example, kind 12 gives the factory
     * and kind 2 gives the store.
     */
    @Override
    public final Object get() {
        // A factory kind outside the listed even values needs its own case here, because the
        // default always returns the store.
        switch (this.kind) {
            case 0:
                return viewModelProviderFactory();
            case 1:
                return viewModelStore();
            case 4:
                return viewModelProviderFactory();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelProviderFactory();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelProviderFactory();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelProviderFactory();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelProviderFactory();
            case 13:
                return viewModelStore();
            case 14:
                return viewModelProviderFactory();
            case 15:
                return viewModelStore();
            case 16:
                return viewModelProviderFactory();
            case 17:
                return viewModelStore();
            case 18:
                return viewModelProviderFactory();
            case 19:
                return viewModelStore();
            case 20:
                return viewModelProviderFactory();
            case 21:
                return viewModelStore();
            case 22:
                return viewModelProviderFactory();
            case 23:
                return viewModelStore();
            case 24:
                return viewModelProviderFactory();
            case 25:
                return viewModelStore();
            case 26:
                return viewModelProviderFactory();
            case 27:
                return viewModelStore();
            case 28:
                return viewModelProviderFactory();
            default:
                return viewModelStore();
        }
    }
}
