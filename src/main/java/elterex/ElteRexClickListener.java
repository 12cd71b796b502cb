/*
 * Dispatches clicks on the hazard log add screen by the type fixed at construction, so one class
 * serves the date field, the media button and the staff tagging button. Media and staff choices
 * come back through launchers held by the activity, not through this listener.
 */
package elterex;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.Serializable;
import java.util.ArrayList;

import app.media.MediaPicker;
import app.ui.helper.UiHelper;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;
import au.com.dortelio.ui.tagstaff.TagStaffActivity;

/**
 * Clicks of the hazard log form: type 0 picks the date, 1 opens the media picker, 2 the staff to
 * tag, with those already tagged ticked.
 */
public final class ElteRexClickListener implements View.OnClickListener {
    public final ElteRexAddActivity activity;
    public final int type;

    public ElteRexClickListener(ElteRexAddActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // The clicked view is cast to EditText, so a type 0 listener must be set on an
                // EditText.
                UiHelper.showDatePicker(activity, (EditText) view, null, null, true, false, false, null, "yyyy-MM-dd");
                return;
            case 1:
                // The activity's current mediaList is passed along with the launcher that receives
                // the picker's result.
                MediaPicker.pickMedia(activity, activity.mediaLauncher, true, activity.mediaList);
                return;
            // Type 2 and any other value open the staff tagging screen.
            default:
                Intent intent = new Intent(activity, TagStaffActivity.class);
                // A null priorities list is sent as an empty ArrayList, so the extra is always
                // present; the copy keeps the tag screen from holding the activity's own list.
                intent.putExtra("intent_tag_people", activity.priorities != null ? new ArrayList(activity.priorities) : new ArrayList());
                activity.staffLauncher.launch(intent);
        }
    }
}
