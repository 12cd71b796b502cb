package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.TransferProgress;

/**
 * Callbacks of the private notes, staff document and reflection screens; type names the call
 * site. 2 and 22: an upload's progress closes the screen's loading dialog once every byte is
 * sent. 14 (pull to refresh) and 25 (a note added) reload the child's private notes. 24: the media
 * picked for a new note become its media.
 */
public final class ActivityCallback implements Function1<Object, Unit>, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final int type;
    public final Object owner;

    public ActivityCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        int visibility = ((TransferProgress) value).visibility();
        if (type == 2) {
            ((ReflectionActivity) owner).loadingView.setVisibility(visibility);
        } else {
            ((StaffAddDocumentActivity) owner).loadingView.setVisibility(visibility);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onRefresh() {
        ((PrivateNoteActivity) owner).loadNotes();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (type == 24) {
            Intent data = result.getData();
            ArrayList picked = data != null ? data.getSerializableExtra("intent_injury_media", ArrayList.class) : null;
            if (picked != null) {
                ((AddPrivateNoteActivity) owner).medias = picked;
            }
        } else {
            onRefresh();
        }
    }
}
