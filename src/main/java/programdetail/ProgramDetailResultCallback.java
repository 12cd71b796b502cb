/*
 * Receives activity results, loading and error callbacks for ProgramDetailActivity. The type
 * chosen at construction decides how an activity result is read. Type 0 takes a ProgramModel from
 * the returned intent and stores it as the activity's program. Any other type reads a media list
 * and pushes it to the activity and to the evaluation dialog's counter. The loading and error
 * callbacks ignore the type: both hide loading, and an error first shows error_try_again.
 */
package programdetail;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import au.com.dortelio.databinding.DialogProgramEvaluationBinding;
import au.com.dortelio.domain.model.ProgramModel;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.callbacks.ErrorCallback;
import app.callbacks.LoadingCallback;

import com.google.android.gms.internal.ads.ub1;


import androidx.core.content.IntentCompat;

import resources.StringRes;

import java.io.Serializable;
import java.util.ArrayList;

public final class ProgramDetailResultCallback implements ActivityResultCallback, LoadingCallback, ErrorCallback {

    public final int type;
    public final ProgramDetailActivity activity;

    public ProgramDetailResultCallback(ProgramDetailActivity programDetailActivity, int type) {
        this.type = type;
        this.activity = programDetailActivity;
    }

    @Override
    public final void hideProgressDialog() {
        this.activity.hideLoading();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProgramModel program;
        ActivityResult result = (ActivityResult) obj;
        ProgramDetailActivity activity = this.activity;
        switch (this.type) {
            case 0:
                int defaultIndex = ProgramDetailActivity.DEFAULT_INDEX;
                ub1.o("this$0", activity);
                // -1 is RESULT_OK. A result with any other code leaves the program unchanged, as
                // does an OK result with no intent or no ProgramModel under the key.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null && (program = (ProgramModel) (Parcelable) IntentCompat.getParcelableExtra(intent, "intent_curriculum_program_id", ProgramModel.class)) != null) {
                        activity.program = program;
                        return;
                    }
                    return;
                }
                return;
            default:
                int initialIndex = ProgramDetailActivity.DEFAULT_INDEX;
                ub1.o("this$0", activity);
                if (result.getResultCode() == -1) {
                    Intent intent2 = result.getData();
                    ArrayList arrayList = null;
                    if (intent2 != null) {
                        // On API 33 and later, the typed overload checks the class. Older versions
                        // read the raw Serializable and keep it only if it is an ArrayList.
                        if (Build.VERSION.SDK_INT >= 33) {
                            arrayList = (ArrayList) intent2.getSerializableExtra("intent_injury_media", ArrayList.class);
                        } else {
                            Serializable serializableExtra = intent2.getSerializableExtra("intent_injury_media");
                            if (serializableExtra instanceof ArrayList) {
                                arrayList = (ArrayList) serializableExtra;
                            }
                        }
                    }
                    // A missing list becomes an empty one, so setItems always receives a list. For
                    // example, an OK result without the extra sets the counter to 0.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    activity.setItems(arrayList);
                    DialogProgramEvaluationBinding dialogEvaluationBinding = activity.dialogBinding;
                    // When the dialog binding is null, the items are still stored but no counter
                    // is updated.
                    if (dialogEvaluationBinding != null) {
                        ((CustomClickTextView) dialogEvaluationBinding.mediaCountView).setText(String.valueOf(arrayList.size()));
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        ProgramDetailActivity activity = this.activity;
        activity.showErrorRes(StringRes.error_try_again);
        activity.hideLoading();
    }
}
