package app.listing;

import androidx.lifecycle.ViewModelStore;

import functions.Supplier;
import helpers.ContextUtils;
import lambda.KotlinLambdaBase;
import lazy.OwnerHolder;

/**
 * Supplies the ViewModelStore of the owner resolved from the holder. Every type value, listed or
 * not, returns that same store, so type does not change the result.
 */
public final class ViewModelStoreProvider extends KotlinLambdaBase implements Supplier {

    public final int type;

    public final OwnerHolder owner;

    public ViewModelStoreProvider(OwnerHolder owner, int type) {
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
                return ContextUtils.ownerOf(this.owner).getViewModelStore();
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
