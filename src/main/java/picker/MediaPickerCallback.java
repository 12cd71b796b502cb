package picker;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;

import java.util.ArrayList;

/**
 * The media picked for a staff diary entry replace the entry's media, and the preview shows the
 * first. kind names the call site and changes nothing.
 */
public final class MediaPickerCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final AddDalveLixActivity activity;

    public MediaPickerCallback(int kind, AddDalveLixActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Only RESULT_OK with data changes anything.
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        ArrayList list = (ArrayList) data.getSerializableExtra("intent_injury_media");
        if (list != null) {
            activity.mediaList = list;
            activity.updateMediaPreview();
        }
    }
}
