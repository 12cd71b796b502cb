package producers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A view-model lazy's producer; caseId names the lambda it stands for. Built with an activity,
 * cases 8, 10 and 12 give its default view-model factory and cases 9, 11 and 13 its view-model
 * store. Built with an owner producer (cases 25, 26, 29), it is the initializer of the lazy owner:
 * it asks that producer for the owner.
 */
public final class OwnerProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final Function0<?> ownerProducer;
    public final int caseId;

    public OwnerProducer(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.ownerProducer = null;
        this.caseId = caseId;
    }

    public OwnerProducer(Function0<?> ownerProducer, int caseId) {
        this.activity = null;
        this.ownerProducer = ownerProducer;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        if (ownerProducer != null) {
            return ownerProducer.invoke();
        }
        switch (caseId) {
            case 8:
            case 10:
            case 12:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getViewModelStore();
        }
    }
}
