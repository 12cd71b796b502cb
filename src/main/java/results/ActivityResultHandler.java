package results;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.convert.AppPreferences;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.editmedia.EditMediaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity results by kind. Kind 9: the media picker's answer to the edit-media screen; the picked
 * media (the picker gives back its whole selection) join the uploaded ones the screen kept while
 * the picker was open, with the trailing empty slot while below the limit, as setupViews lays
 * them out.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        EditMediaActivity activity = (EditMediaActivity) target;
        Intent data = result.getData();
        // Only RESULT_OK with data changes the grid.
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        List picked = (List) data.getSerializableExtra("intent_injury_media");
        ArrayList<MediaModel> media = activity.selectedMedia == null ? new ArrayList<>() : activity.selectedMedia;
        if (picked != null) {
            for (Object item : picked) {
                if (!((MediaModel) item).isPlaceholder()) media.add((MediaModel) item);
            }
        }
        SharedPreferences preferences = AppPreferences.preferences;
        int maxItems = (preferences != null && preferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false)) ? 20 : 10;
        if (media.size() < maxItems) {
            media.add(new MediaModel());
        }
        activity.selectedMedia = media;
        activity.mediaAdapter.setItems(media);
        activity.mediaAdapter.notifyDataSetChanged();
        activity.updateCollageVisibility();
    }
}
