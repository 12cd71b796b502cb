package app.staffadd;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Case 28
 * gives the activity's default creation extras.
 */
public final class ExtrasProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public ExtrasProducer(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
