package producers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Even cases
 * give the activity's default view-model factory, odd cases its view-model store.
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
        return caseId % 2 == 0 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
