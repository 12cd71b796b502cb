/*
 * Hooks the activity into three callbacks: the end of a loading call hides the loading indicator,
 * a failure shows a retry message and hides it, and a launched screen's result hides the toolbar
 * action button when it reports success.
 */
package app.document.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageButton;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.callbacks.ErrorListener;
import app.callbacks.Finishable;
import app.res.StringRes;

import com.google.android.gms.internal.ads.ub1;

public final class DocumentDetailResultCallback implements ActivityResultCallback, Finishable, ErrorListener {

    public final DocumentDetailActivity activity;

    public DocumentDetailResultCallback(DocumentDetailActivity documentDetailActivity) {
        this.activity = documentDetailActivity;
    }

    @Override
    public final void onFinished() {
        this.activity.hideLoading();

    }

    @Override
    public final void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult) object;
        int n = DocumentDetailActivity.defaultFlag;
        BaseActivity baseActivity = this.activity;
        ub1.o("this$0", baseActivity);
        n = activityResult.getResultCode();
        // Only -1 (Activity.RESULT_OK) changes the screen; a cancelled screen returns 0 and leaves
        // the button visible.
        if (n != -1) {
            return;
        }
        // 8 is View.GONE, matching what the observer does once a document is acknowledged.
        if (n == -1) {
            ((AppCompatImageButton) baseActivity.getToolbarBinding().actionButton).setVisibility(8);

        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // The error is shown before loading is hidden, the same order ErrorShowContinuation uses.
        int n = StringRes.error_try_again;
        BaseActivity baseActivity = this.activity;
        baseActivity.showErrorRes(n);
        baseActivity.hideLoading();

    }
}
