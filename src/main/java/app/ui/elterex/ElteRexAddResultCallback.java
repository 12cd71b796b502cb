package app.ui.elterex;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;

import binding.HazardLogAddBinding;

import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity;

import com.google.android.gms.internal.ads.ub1;

import extras.SerializableExtras;

import res.StringRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives activity results for ElteRexAddActivity and copies the returned list into the
 * activity and its count label.
 */
public final class ElteRexAddResultCallback implements androidx.activity.result.ActivityResultCallback {
    // 0 handles the injury media result, anything else the tagged people result.
    public final int kind;
    public final ElteRexAddActivity activity;

    public ElteRexAddResultCallback(ElteRexAddActivity elteRexAddActivity, int kind) {
        this.kind = kind;
        this.activity = elteRexAddActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Serializable serializable = null;
        ElteRexAddActivity elteRexAddActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = ElteRexAddActivity.$stable;
                ub1.o("this$0", elteRexAddActivity);
                // -1 is Activity.RESULT_OK; a cancelled result or a null intent leaves mediaList
                // and the label as they were.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        // On API 33 and up the extra is read through SerializableExtras; below
                        // that the untyped getter is used and anything that is not an ArrayList is
                        // treated as absent.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = SerializableExtras.injuryMedia(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("intent_injury_media");
                            if (serializableExtra instanceof ArrayList) {
                                serializable = serializableExtra;
                            }
                        }
                        ArrayList arrayList = (ArrayList) serializable;
                        // A missing or wrong-typed extra leaves the earlier media and count in
                        // place.
                        if (arrayList != null) {
                            elteRexAddActivity.mediaList = arrayList;
                            ((HazardLogAddBinding) elteRexAddActivity.getBinding()).elteRexAddTvMedia.setText(String.valueOf(elteRexAddActivity.mediaList.size()));
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int stable2 = ElteRexAddActivity.$stable;
                ub1.o("this$0", elteRexAddActivity);
                // Same RESULT_OK and null-intent guards as the media branch.
                if (activityResult2.getResultCode() != -1) {
                    return;
                }
                Intent intent2 = activityResult2.getData();
                if (intent2 == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = SerializableExtras.tagPeople(intent2);
                } else {
                    Serializable serializableExtra2 = intent2.getSerializableExtra("intent_tag_people");
                    if (serializableExtra2 instanceof ArrayList) {
                        serializable = serializableExtra2;
                    }
                }
                List list = (List) serializable;
                // Unlike the media branch, priorities is overwritten even with null, so a missing
                // extra clears earlier tags and the label shows zero.
                elteRexAddActivity.priorities = list;
                if (list == null || list.isEmpty()) {
                    ((HazardLogAddBinding) elteRexAddActivity.getBinding()).elteRexAddTvStaff.setText(StringRes.zero);
                    return;
                } else {
                    HazardLogAddBinding elteRexAddBinding = (HazardLogAddBinding) elteRexAddActivity.getBinding();
                    List list2 = elteRexAddActivity.priorities;
                    ub1.l(list2);
                    elteRexAddBinding.elteRexAddTvStaff.setText(String.valueOf(list2.size()));
                    return;
                }
        }
    }
}
