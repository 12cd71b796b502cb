/*
 * Result callbacks for the two screens the reflection activity launches, chosen by type. Type 0
 * takes the media picker's result, replaces the activity's media list and shows its size. Any
 * other type takes the tagging result, copies each tag selection back into the activity, and then
 * updates the item count. Both ignore every result code except RESULT_OK, so a cancelled screen
 * leaves the activity's state unchanged.
 */
package app.reflection;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;

import com.google.android.gms.internal.ads.ub1;

import java.io.Serializable;
import java.util.ArrayList;

import app.binding.ActivityReflectionBinding;

public final class ReflectionResultCallback implements ActivityResultCallback {
    public final int type;
    public final ReflectionActivity activity;

    public ReflectionResultCallback(ReflectionActivity reflectionActivity, int i) {
        this.type = i;
        this.activity = reflectionActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        Serializable extra;
        int i = this.type;
        ReflectionActivity reflectionActivity = this.activity;
        int defaultValue;
        ActivityResult result;
        switch (i) {
            case 0:
                result = (ActivityResult) object;
                defaultValue = ReflectionActivity.DEFAULT_ID;
                ub1.o("this$0", reflectionActivity);
                // -1 is RESULT_OK. A cancel leaves the media list and its count as they were.
                if (result.getResultCode() == -1) {
                    ArrayList arrayList = null;
                    Intent intent = result.getData();
                    if (intent != null) {
                        Serializable serializable;
                        // From API 33 the typed lookup is used. Older
                        // versions use the untyped getter and drop anything that is not an
                        // ArrayList.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = intent.getSerializableExtra("intent_injury_media", ArrayList.class);
                        } else {
                            extra = intent.getSerializableExtra("intent_injury_media");
                            serializable = extra instanceof ArrayList ? extra : null;
                        }
                        arrayList = (ArrayList) serializable;
                    }
                    // A missing intent or extra becomes an empty list, so an OK result with no
                    // media clears the selection and shows 0.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    reflectionActivity.media = arrayList;
                    ((ActivityReflectionBinding) reflectionActivity.getBinding()).tvMediaCount.setText(String.valueOf(reflectionActivity.media.size()));
                }
                return;
            default:
                result = (ActivityResult) object;
                defaultValue = ReflectionActivity.DEFAULT_ID;
                ub1.o("this$0", reflectionActivity);
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // An OK result with no data changes no fields, yet updateItemCount still runs.
                    if (intent != null) {
                        // The keys map back the way the click listener sent them: nqs to staffIds,
                        // learning to teamIds, theorists to programIds, mtop to mtopOutcomes and
                        // qld to kindergartenOutcomes. A missing key becomes an empty string,
                        // which clears that selection instead of keeping the old value.
                        String stringExtra = intent.getStringExtra("intent_upload_tagging_nqs");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        reflectionActivity.staffIds = stringExtra;
                        stringExtra = intent.getStringExtra("intent_upload_tagging_learning");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        reflectionActivity.teamIds = stringExtra;
                        stringExtra = intent.getStringExtra("intent_upload_tagging_theorists");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        reflectionActivity.programIds = stringExtra;
                        stringExtra = intent.getStringExtra("intent_upload_tagging_mtop");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        reflectionActivity.mtopOutcomes = stringExtra;
                        stringExtra = intent.getStringExtra("intent_upload_tagging_qld");
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        reflectionActivity.kindergartenOutcomes = stringExtra;
                        Serializable serializable;
                        // The typed lookup is used on API 33 and above. Older versions use the
                        // untyped getter with an ArrayList check.
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = intent.getSerializableExtra("intent_upload_tagging_aboriginal", ArrayList.class);
                        } else {
                            extra = intent.getSerializableExtra("intent_upload_tagging_aboriginal");
                            serializable = extra instanceof ArrayList ? extra : null;
                        }
                        ArrayList arrayList2 = (ArrayList) serializable;
                        // Unlike the string fields, an empty or missing outcomes list keeps the
                        // previous outcomes instead of clearing them.
                        if (!(arrayList2 == null || arrayList2.isEmpty())) {
                            reflectionActivity.outcomes = arrayList2;
                        }
                    }
                    // This runs for every OK result, after all the fields have been copied.
                    reflectionActivity.updateItemCount();
                }
                return;
        }
    }
}
