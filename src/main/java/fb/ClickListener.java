package fb;

import android.view.View;
import android.widget.EditText;

import app.media.MediaPicker;
import app.ui.helper.UiHelper;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;

/**
 * Clicks of the medication form: type 0 picks the date and time the parent was contacted, 1 the
 * last administered date and 2 the expiry date, 3 and 5 a time (recurring, to be administered),
 * 4 opens the media picker, 6 adds a dose row that can be removed.
 */
public final class ClickListener implements View.OnClickListener {
    public final MedicationFormActivity activity;
    public final int type;

    public ClickListener(MedicationFormActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                UiHelper.showDatePicker(activity, (EditText) view, null, null, true, true, true, null, "yyyy-MM-dd");
                return;
            case 1:
            case 2:
                activity.showDatePicker(view);
                return;
            case 4:
                MediaPicker.pickMedia(activity, activity.mediaPickerLauncher, true, activity.serviceList);
                return;
            case 6:
                activity.addAdministeredRow(true);
                return;
            default:
                UiHelper.showDatePicker(activity, (EditText) view, null, null, false, true, false, null, "yyyy-MM-dd");
        }
    }
}
