package dalvelix;

import android.view.View;

import app.ui.helper.UiHelper;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import navigation.Navigator;

/**
 * Clicks of the diary entry form: type 0 picks the end time and 1 the start time (date and 24-hour
 * time, as the hint shows), 2 opens the media picker, 3 clears the picked media.
 */
public final class AddStaffClickListener implements View.OnClickListener {
    public final AddDalveLixActivity activity;
    public final int type;

    public AddStaffClickListener(AddDalveLixActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                UiHelper.showDatePicker(activity, activity.getBinding().dalveLixAddTvEndTime, null, null, true, true, true, null, "yyyy-MM-dd");
                return;
            case 1:
                UiHelper.showDatePicker(activity, activity.getBinding().dalveLixAddTvStartTime, null, null, true, true, true, null, "yyyy-MM-dd");
                return;
            case 2:
                Navigator.openMediaPicker(activity, activity.mediaPickerLauncher, activity.mediaList, true, false, false, false);
                return;
            default:
                activity.mediaList.clear();
                activity.updateMediaPreview();
        }
    }
}
