package fb;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.R;

/**
 * The medication form's lists. Type 0 receives the children, who fill the child spinner; any
 * other type receives the services the form is sent with, or the submit's result.
 */
public final class StateObserver extends app.ui.common.StateObserver {
    public final MedicationFormActivity activity;
    public final int type;

    public StateObserver(MedicationFormActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        switch (type) {
            case 0:
                activity.childList = (ArrayList) data;
                activity.getBinding().medicationSpnChildren.setAdapter(new ArrayAdapter<>(activity, R.layout.item_spn_reflection, activity.childList));
                return;
            default:
                // The submit's result comes on the same flow: a saved record closes the form.
                if (data instanceof Boolean) {
                    if ((Boolean) data) {
                        activity.setResult(android.app.Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        activity.showErrorRes(R.string.msg_request_invalid);
                    }
                    return;
                }
                activity.serviceList = (ArrayList) data;
        }
    }
}
