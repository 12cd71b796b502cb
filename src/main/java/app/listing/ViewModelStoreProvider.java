/*
 * Supplies the ViewModelStore of an owner resolved through a Kotlin Lazy, as a no-argument Kotlin
 * function whose invoke calls getStore.
 */
package app.listing;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    /**
     * Every code, including those outside 0 to 9, leads to the same branch, so type does not
     * affect the result.
     */
    public final int type;

    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    public final ViewModelStore getStore() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                // The owner is cast on every call; a Lazy that yields anything other than a
                // ViewModelStoreOwner fails here with ClassCastException.
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return getStore();
        }
    }
}
