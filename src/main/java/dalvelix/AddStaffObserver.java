package dalvelix;

import android.app.Activity;

import java.util.List;

import app.ui.common.StateObserver;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;

/**
 * The diary entry form's two states. Type 0 receives the centre's staff, who become the team to
 * choose from; any other type receives the saved entry, which closes the form with an OK result.
 */
public final class AddStaffObserver extends StateObserver {
    public final AddDalveLixActivity activity;
    public final int type;

    public AddStaffObserver(AddDalveLixActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        switch (type) {
            case 0:
                activity.selectedStaff = (List<UserModel>) data;
                activity.showTeamMemberDialog();
                return;
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
