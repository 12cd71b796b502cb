/*
 * Receives the result of the media screen plus error and loading callbacks for the QIP activity.
 * On a success result it reads the returned media list, stores it against the activity's
 * lastIndex, refreshes the count views and resets lastIndex to -1. Errors show the try-again
 * message and hide loading.
 */
package app.qip;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.callbacks.ErrorCallback;
import app.callbacks.LoadingCallback;
import app.res.StringRes;

import au.com.dortelio.ui.qip.QIPActivity;

import com.google.android.gms.internal.ads.ub1;

import java.io.Serializable;
import java.util.ArrayList;

public final class QipResultHandler implements ActivityResultCallback, LoadingCallback, ErrorCallback {
    public final QIPActivity activity;

    public QipResultHandler(QIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int zeroCode = QIPActivity.ZERO_CODE;
        ub1.o("this$0", activity);
        // -1 is Activity.RESULT_OK; any other code leaves the stored lists and lastIndex as they
        // were.
        if(result.getResultCode() == -1) {
            Intent data = result.getData();
            ArrayList listMedia = null;
            if(data != null) {
                // API 33 adds the typed overload; older versions use the untyped one and keep the
                // value only if it is an ArrayList.
                if(Build.VERSION.SDK_INT >= 33) {
                    obj = data.getSerializableExtra("intent_injury_media", ArrayList.class);
                } else {
                    Serializable getSerializable = data.getSerializableExtra("intent_injury_media");
                    obj = getSerializable instanceof ArrayList ? getSerializable : null;
                }
                listMedia = (ArrayList)obj;
            }
            // With no data intent, a null list is stored for that index.
            activity.setListForCode(activity.lastIndex, listMedia);
            QIPActivity.updateCount(activity.qaTotalView, activity.qaIconView, listMedia);
            activity.lastIndex = -1;
        }
    }

    @Override
    public final void onError(Throwable error) {
        activity.showErrorRes(StringRes.error_try_again);
        activity.hideLoading();
    }

    @Override
    public final void hideProgressDialog() {
        activity.hideLoading();
    }
}
