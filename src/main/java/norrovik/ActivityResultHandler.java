/*
 * Receives the staff meeting form's picker results and stores each returned list on the activity,
 * so later clicks and the form use it; the kind given at construction picks both the extra that is
 * read and the field that is replaced.
 */
package norrovik;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.IntentCompat;

import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;

import binding.AddStaffMeetingBinding;

import java.util.ArrayList;

/**
 * Results of the staff meeting form's pickers: kind 0 the picked media (their count is shown),
 * any other kind the chosen staff.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final NorroVikActivity activity;
    public final int kind;

    public ActivityResultHandler(NorroVikActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Only RESULT_OK with data changes anything.
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        // The extra's key follows the kind; a result without that extra leaves the form unchanged.
        ArrayList list = (ArrayList) data.getSerializableExtra(kind == 0 ? "intent_injury_media" : "intent_tag_people");
        if (list == null) {
            return;
        }
        if (kind == 0) {
            activity.medias = list;
            ((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddNoteTvPic.setText(String.valueOf(list.size()));
        } else {
            // The returned list replaces the whole earlier selection, then the shown count is
            // refreshed from it.
            activity.staffs = list;
            activity.updateStaffCount();
        }
    }
}
