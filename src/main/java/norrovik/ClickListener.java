/*
 * Routes each tap on the staff meeting form to a picker: date and time fields go to UiHelper's
 * picker along with their bound text view, while media and staff open activities whose results
 * come back through the activity's launchers.
 */
package norrovik;

import android.content.Intent;
import android.view.View;

import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.ui.tagstaff.TagStaffActivity;

import app.ui.helper.UiHelper;
import binding.AddStaffMeetingBinding;
import navigation.Navigator;

/**
 * Clicks of the staff meeting form: 0 picks the date and 1 the next meeting's date, 2 the time,
 * 3 opens the media picker and 4 the staff picker with the staff already chosen.
 */
public final class ClickListener implements View.OnClickListener {
    public final NorroVikActivity activity;
    public final int type;

    public ClickListener(NorroVikActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        AddStaffMeetingBinding binding = (AddStaffMeetingBinding) activity.getBinding();
        switch (type) {
            case 0:
                UiHelper.showDatePicker(activity, binding.staffMeetingAddTvDate, null, null, true, false, false, null, "yyyy-MM-dd");
                return;
            case 1:
                UiHelper.showDatePicker(activity, binding.staffMeetingAddTvNextMeeting, null, null, true, false, false, null, "yyyy-MM-dd");
                return;
            case 2:
                // Same picker with the two flags swapped and an hour:minute pattern, e.g. 14:30.
                UiHelper.showDatePicker(activity, binding.staffMeetingAddTvTime, null, null, false, true, false, null, "HH:mm");
                return;
            case 3:
                // The current media go in as the preselection, which Navigator copies; video is
                // allowed, PDF and audio are off.
                Navigator.openMediaPicker(activity, activity.mediaPickerLauncher, activity.medias, true, false, false, false);
                return;
            default:
                // Any type other than 0 to 3 lands here; the chosen staff go out under the same
                // key that ActivityResultHandler reads back.
                Intent intent = new Intent(activity, TagStaffActivity.class);
                intent.putExtra("intent_tag_people", activity.staffs);
                activity.staffPickerLauncher.launch(intent);
        }
    }
}
