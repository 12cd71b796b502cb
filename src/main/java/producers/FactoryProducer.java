package producers;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A view-model lazy's producer; caseId names the lambda it stands for. Cases 4, 5 and 6 (built
 * with an activity) give the activity's default creation extras. Case 22 (built with a fragment
 * and its lazily resolved owner) gives the owner's default factory, or the fragment's own when the
 * owner has none.
 */
public final class FactoryProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final Fragment fragment;
    public final Lazy owner;
    public final int caseId;

    public FactoryProducer(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.fragment = null;
        this.owner = null;
        this.caseId = caseId;
    }

    public FactoryProducer(Fragment fragment, Lazy owner, int caseId) {
        this.activity = null;
        this.fragment = fragment;
        this.owner = owner;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        if (caseId != 22) {
            return activity.getDefaultViewModelCreationExtras();
        }
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
