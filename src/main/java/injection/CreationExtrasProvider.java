package injection;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Every case
 * gives the activity's default creation extras.
 */
public final class CreationExtrasProvider implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public CreationExtrasProvider(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
