package app.postdetail;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * A producer for the activity's ViewModelLazy; caseId names the lambda it stands for. Case 22
 * gives the activity's default view-model factory, case 23 its view-model store.
 */
public final class ViewModelSupplier implements Function0<Object> {
    public final ComponentActivity activity;
    public final int caseId;

    public ViewModelSupplier(ComponentActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 22:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getViewModelStore();
        }
    }
}
