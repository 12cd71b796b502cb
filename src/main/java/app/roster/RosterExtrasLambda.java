package app.roster;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Cases 13, 14
 * give the activity's default creation extras.
 */
public final class RosterExtrasLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public RosterExtrasLambda(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
