package app.staffadd;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Cases 4, 5
 * give the activity's default creation extras.
 */
public final class ActivityFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public ActivityFactory(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
