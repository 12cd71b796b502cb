package app.staffadd;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Cases 8 and
 * 10 give the activity's default view-model factory, cases 9 and 11 its view-model store.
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
            case 8:
            case 10:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getViewModelStore();
        }
    }
}
