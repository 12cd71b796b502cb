/*
 * Receives activity results for CameraActivity, with branch choosing the kind. Branch 0 handles a
 * returned ActivityResult that carries picked media, and any other branch handles a permission
 * map. For media, new items are added to the activity's selectedMedia, the whole list is returned
 * to the caller, and the activity finishes. For permissions, full approval schedules
 * CameraRunnable branch 1 after 200 ms to set up fragments; otherwise the activity finishes.
 */
package app.camera;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.camera.CameraActivity;

import com.google.android.gms.internal.ads.ub1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraResultCallback implements androidx.activity.result.ActivityResultCallback {

    public final CameraActivity activity;
    public final int branch;

    public CameraResultCallback(CameraActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        List<MediaModel> list2;
        Map<String, Boolean> map;
        switch (branch) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int flag = CameraActivity.defaultFlag;
                ub1.o("this$0", activity);
                // -1 is Activity.RESULT_OK; any other code falls to break and leaves the activity
                // open.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    ArrayList arrayList = null;
                    if (intent2 != null) {
                        // From API 33 the extra is read with its type. Older versions use
                        // getSerializableExtra and discard anything that is not an ArrayList.
                        if (Build.VERSION.SDK_INT >= 33) {
                            arrayList = intent2.getSerializableExtra("intent_injury_media", ArrayList.class);
                        } else {
                            Serializable serializableExtra = intent2.getSerializableExtra("intent_injury_media");
                            if (!(serializableExtra instanceof ArrayList)) {
                                serializableExtra = null;
                            }
                            arrayList = (ArrayList) serializableExtra;
                        }
                    }
                    // When nothing usable came back, because the list is null, empty or starts
                    // with a placeholder, the incoming intent is passed through unchanged, even if
                    // it is null.
                    if (!(arrayList != null && !arrayList.isEmpty()) ||
                            ((MediaModel) arrayList.get(0)).isPlaceholder()) {
                        intent = intent2;
                    } else {
                        // A null list, or a list holding just one placeholder, is replaced, so the
                        // placeholder is dropped before real items are added; [placeholder] plus
                        // two items gives a list of two.
                        if (activity.selectedMedia == null ||
                                (activity.selectedMedia.size() == 1 && ((MediaModel) activity.selectedMedia.get(0)).isPlaceholder())) {

                            activity.selectedMedia = new ArrayList();
                        }
                        list2 = activity.selectedMedia;
                        ub1.l(list2);
                        list2.addAll(arrayList);
                        intent = new Intent();
                        // The merged list goes back under the same extra key, not just the new
                        // items.
                        intent.putExtra("intent_injury_media", (Serializable) activity.selectedMedia);
                    }
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
                break;
            }
            default: {
                int flag = CameraActivity.defaultFlag;
                map = (Map) obj;
                ub1.o("this$0", activity);
                Set set = map.entrySet();
                boolean allGranted = true;
                // An empty map counts as fully granted, so with no entries the setup is still
                // scheduled.
                if (!(set instanceof Collection) || !((Collection) set).isEmpty()) {
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        // The loop stops at the first denied entry, so {A: true, B: false} ends
                        // with allGranted false.
                        if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    // Posted on the main looper, so setupFragments runs on the main thread 200 ms
                    // after this callback returns.
                    new Handler(Looper.getMainLooper()).postDelayed(
                        new CameraRunnable(activity, 1), 200L);
                } else {
                    activity.finish();
                }
            }
        }
    }
}
