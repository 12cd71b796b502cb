package producers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The extras producer of a fragment's view-model lazy (case 3): the lazily resolved owner's
 * default creation extras, or none when the owner has no default factory.
 */
public final class ViewModelStoreLambda implements Function0<CreationExtras> {
    public final Lazy owner;
    public final int caseId;

    public ViewModelStoreLambda(Lazy owner, int caseId) {
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public CreationExtras invoke() {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
