package producers;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store producer of a fragment's view-model lazy (case 3): the view-model store of the lazily
 * resolved owner.
 */
public final class ViewModelCreationLambda implements Function0<ViewModelStore> {
    public final Lazy owner;
    public final int caseId;

    public ViewModelCreationLambda(Lazy owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public ViewModelStore invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
