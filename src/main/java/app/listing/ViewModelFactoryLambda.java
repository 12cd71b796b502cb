/*
 * Supplies the ViewModelProvider.Factory for a fragment's view model as a no-argument function.
 * The stored index selects a switch branch, but each of the ten numbered branches and the default
 * runs the same steps. Each one reads the lazy owner and uses its default factory when it has one,
 * otherwise the fragment's own. invoke only forwards to that method, so any two instances built
 * with the same fragment and lazy give the same answer, whatever their index. Reading the lazy
 * value may run its initializer on the first call.
 */
package app.listing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.ub1;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Picks the switch branch in both methods. Values 0 through 9 have named cases, and any other
     * value, including negatives, takes the default branch with the same outcome.
     */
    public final int $$switch$$index;
    /**
     * Fallback source of the factory when the lazy owner offers none. A method is called on it, so
     * it must be non-null by the time a factory is requested.
     */
    public final Fragment $this_viewModels;
    /**
     * Lazy holder of the object whose factory is preferred. Its value may be of any type, because
     * values that don't match are skipped.
     */
    public final Lazy $viewModel$delegate;

    /**
     * The base constructor runs first and always receives 0; the fields are assigned after it.
     */
    public ViewModelFactoryLambda(Fragment fragment, Lazy lazyValue, int index) {
        super(0);
        this.$$switch$$index = index;
        this.$this_viewModels = fragment;
        this.$viewModel$delegate = lazyValue;
    }

    /**
     * Resolves the factory in two steps. If the lazy value implements
     * HasDefaultViewModelProviderFactory and returns a non-null factory, that factory wins;
     * otherwise the fragment is asked. Example: if the lazy value is a plain object, the type
     * guard turns it into null and the fragment's factory is returned. The result is the same when
     * the value is an owner that hands back null.
     */
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        int index = this.$$switch$$index;
        Fragment fragment = this.$this_viewModels;
        // Only the default branch uses this; the numbered branches keep their own locals.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy ownerLazy = this.$viewModel$delegate;
        // The branches differ only in local names, so a change to the lookup rule has to be made
        // in every one of them to keep all indices behaving alike.
        switch (index) {
            case 0:
                // The first call here may run the lazy's initializer.
                Object obj = ownerLazy.getValue();
                // Anything that isn't a HasDefaultViewModelProviderFactory, null included, counts
                // as having no owner, so the cast on the next line can't fail.
                if (!(obj instanceof HasDefaultViewModelProviderFactory)) {
                    obj = null;
                }
                HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) obj;
                if (owner != null) {
                    ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner is never returned; control drops through to
                    // the fragment.
                    if (factory != null) {
                        return factory;
                    }
                }
                // Reached when the lazy value gives no usable factory. The fragment's default
                // factory is passed to ub1.n with a label and then returned.
                ViewModelProvider.Factory factory2 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory2);
                return factory2;
            // Index 1 takes the same lookup and fallback as index 0.
            case 1:
                Object obj2 = ownerLazy.getValue();
                if (!(obj2 instanceof HasDefaultViewModelProviderFactory)) {
                    obj2 = null;
                }
                HasDefaultViewModelProviderFactory owner2 = (HasDefaultViewModelProviderFactory) obj2;
                if (owner2 != null) {
                    ViewModelProvider.Factory factory3 = owner2.getDefaultViewModelProviderFactory();
                    if (factory3 != null) {
                        return factory3;
                    }
                }
                ViewModelProvider.Factory factory4 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory4);
                return factory4;
            case 2:
                Object obj3 = ownerLazy.getValue();
                if (!(obj3 instanceof HasDefaultViewModelProviderFactory)) {
                    obj3 = null;
                }
                HasDefaultViewModelProviderFactory owner3 = (HasDefaultViewModelProviderFactory) obj3;
                if (owner3 != null) {
                    ViewModelProvider.Factory factory5 = owner3.getDefaultViewModelProviderFactory();
                    if (factory5 != null) {
                        return factory5;
                    }
                }
                ViewModelProvider.Factory factory6 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory6);
                return factory6;
            case 3:
                Object obj4 = ownerLazy.getValue();
                if (!(obj4 instanceof HasDefaultViewModelProviderFactory)) {
                    obj4 = null;
                }
                HasDefaultViewModelProviderFactory owner4 = (HasDefaultViewModelProviderFactory) obj4;
                if (owner4 != null) {
                    ViewModelProvider.Factory factory7 = owner4.getDefaultViewModelProviderFactory();
                    if (factory7 != null) {
                        return factory7;
                    }
                }
                ViewModelProvider.Factory factory8 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory8);
                return factory8;
            case 4:
                Object obj5 = ownerLazy.getValue();
                if (!(obj5 instanceof HasDefaultViewModelProviderFactory)) {
                    obj5 = null;
                }
                HasDefaultViewModelProviderFactory owner5 = (HasDefaultViewModelProviderFactory) obj5;
                if (owner5 != null) {
                    ViewModelProvider.Factory factory9 = owner5.getDefaultViewModelProviderFactory();
                    if (factory9 != null) {
                        return factory9;
                    }
                }
                ViewModelProvider.Factory factory10 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory10);
                return factory10;
            case 5:
                Object obj6 = ownerLazy.getValue();
                if (!(obj6 instanceof HasDefaultViewModelProviderFactory)) {
                    obj6 = null;
                }
                HasDefaultViewModelProviderFactory owner6 = (HasDefaultViewModelProviderFactory) obj6;
                if (owner6 != null) {
                    ViewModelProvider.Factory factory11 = owner6.getDefaultViewModelProviderFactory();
                    if (factory11 != null) {
                        return factory11;
                    }
                }
                ViewModelProvider.Factory factory12 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory12);
                return factory12;
            case 6:
                Object obj7 = ownerLazy.getValue();
                if (!(obj7 instanceof HasDefaultViewModelProviderFactory)) {
                    obj7 = null;
                }
                HasDefaultViewModelProviderFactory owner7 = (HasDefaultViewModelProviderFactory) obj7;
                if (owner7 != null) {
                    ViewModelProvider.Factory factory13 = owner7.getDefaultViewModelProviderFactory();
                    if (factory13 != null) {
                        return factory13;
                    }
                }
                ViewModelProvider.Factory factory14 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory14);
                return factory14;
            case 7:
                Object obj8 = ownerLazy.getValue();
                if (!(obj8 instanceof HasDefaultViewModelProviderFactory)) {
                    obj8 = null;
                }
                HasDefaultViewModelProviderFactory owner8 = (HasDefaultViewModelProviderFactory) obj8;
                if (owner8 != null) {
                    ViewModelProvider.Factory factory15 = owner8.getDefaultViewModelProviderFactory();
                    if (factory15 != null) {
                        return factory15;
                    }
                }
                ViewModelProvider.Factory factory16 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory16);
                return factory16;
            case 8:
                Object obj9 = ownerLazy.getValue();
                if (!(obj9 instanceof HasDefaultViewModelProviderFactory)) {
                    obj9 = null;
                }
                HasDefaultViewModelProviderFactory owner9 = (HasDefaultViewModelProviderFactory) obj9;
                if (owner9 != null) {
                    ViewModelProvider.Factory factory17 = owner9.getDefaultViewModelProviderFactory();
                    if (factory17 != null) {
                        return factory17;
                    }
                }
                ViewModelProvider.Factory factory18 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory18);
                return factory18;
            case 9:
                Object obj10 = ownerLazy.getValue();
                if (!(obj10 instanceof HasDefaultViewModelProviderFactory)) {
                    obj10 = null;
                }
                HasDefaultViewModelProviderFactory owner10 = (HasDefaultViewModelProviderFactory) obj10;
                if (owner10 != null) {
                    ViewModelProvider.Factory factory19 = owner10.getDefaultViewModelProviderFactory();
                    if (factory19 != null) {
                        return factory19;
                    }
                }
                ViewModelProvider.Factory factory20 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory20);
                return factory20;
            // Taken by any index outside 0 to 9. It assigns the owner through the local declared
            // before the switch instead of a fresh cast variable, but the outcome matches the
            // numbered branches.
            default:
                Object obj11 = ownerLazy.getValue();
                if (obj11 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) obj11;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory21 = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory21 != null) {
                        return factory21;
                    }
                }
                // Same fallback to the fragment as in the numbered branches.
                ViewModelProvider.Factory factory22 = fragment.getDefaultViewModelProviderFactory();
                ub1.n("defaultViewModelProviderFactory", factory22);
                return factory22;
        }
    }

    /**
     * Function0 entry point. Every index forwards to the same method, so the returned object is
     * always the factory chosen above.
     */
    @Override
    public final Object invoke() {
        switch (this.$$switch$$index) {
            case 0:
                return getDefaultViewModelProviderFactory();
            case 1:
                return getDefaultViewModelProviderFactory();
            case 2:
                return getDefaultViewModelProviderFactory();
            case 3:
                return getDefaultViewModelProviderFactory();
            case 4:
                return getDefaultViewModelProviderFactory();
            case 5:
                return getDefaultViewModelProviderFactory();
            case 6:
                return getDefaultViewModelProviderFactory();
            case 7:
                return getDefaultViewModelProviderFactory();
            case 8:
                return getDefaultViewModelProviderFactory();
            case 9:
                return getDefaultViewModelProviderFactory();
            // Indices outside 0 to 9 also end up here, so no index makes invoke fail.
            default:
                return getDefaultViewModelProviderFactory();
        }
    }
}
