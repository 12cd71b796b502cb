package producers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Even cases
 * (14, 18, 20, 22, 26) give the activity's default view-model factory, odd cases (15, 19, 21, 23,
 * 27) its view-model store.
 */
public final class ActivityProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public ActivityProducer(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 14:
            case 18:
            case 20:
            case 22:
            case 26:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getViewModelStore();
        }
    }
}
