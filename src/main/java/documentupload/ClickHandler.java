/*
 * Routes clicks on the child document upload screen to one of four actions chosen by the int each
 * listener is built with. Date and media actions go to UiHelper and Navigator; clearing empties
 * the activity's medias list and refreshes its preview.
 */
package documentupload;

import android.view.View;
import android.widget.EditText;

import app.ui.helper.UiHelper;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import databinding.UploadChildDocumentBinding;
import navigation.Navigator;

/**
 * Clicks of the child document form: type 0 picks the date, 1 clears it, 2 opens the media picker
 * (photos and PDFs), 3 clears the picked media.
 */
public final class ClickHandler implements View.OnClickListener {
    public final UploadChildDocumentActivity activity;
    public final int type;

    public ClickHandler(UploadChildDocumentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The activity's binding must be an UploadChildDocumentBinding, or every click throws
        // ClassCastException.
        UploadChildDocumentBinding binding = (UploadChildDocumentBinding) activity.getBinding();
        switch (type) {
            case 0:
                // The clicked view is cast to EditText, so a type 0 listener must sit on an
                // EditText.
                UiHelper.showDatePicker(activity, (EditText) view, null, null, true, false, false, null, "yyyy-MM-dd");
                return;
            case 1:
                binding.timeText.setText("");
                return;
            case 2:
                Navigator.openMediaPicker(activity, activity.mediaPickerLauncher, activity.medias, false, false, true, false);
                return;
            // Type 3 and any unlisted type land here; the list is emptied before the preview is
            // redrawn so it shows nothing.
            default:
                activity.medias.clear();
                activity.updateMediaPreview();
        }
    }
}
