package app.roster;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Cases 26 and
 * 28 give the activity's default view-model factory, cases 27 and 29 its view-model store.
 */
public final class RosterLambda implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public RosterLambda(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 26:
            case 28:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getViewModelStore();
        }
    }
}
