/*
 * Reports the outcome of a submit on one of two screens. The constructor used sets observerType, 0
 * for UploadActivity and 1 for AddMessageActivity, and onGenericError casts the emitted value and
 * the activity to match. For uploads, a success clears pending items, drafts and the form, then
 * opens MainActivity and closes the screen, while a failure shows a message. For messages, a TRUE
 * value returns RESULT_OK to the caller and closes the screen; anything else shows update_fails.
 */
package app.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import app.features.PendingItems;
import app.res.StringRes;
import app.ui.common.StateObserver;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.upload.UploadViewModel;

import com.google.android.gms.internal.ads.ub1;

public final class UploadResultObserver extends StateObserver {
    /**
     * Set only by the constructors, so the activity cast in each case matches the constructor that
     * was used.
     */
    public final int observerType;
    public final BaseActivity activity;

    public UploadResultObserver(UploadActivity activity) {
        super(activity);
        this.observerType = 0;
        this.activity = activity;
    }

    public UploadResultObserver(AddMessageActivity activity) {
        super(activity);
        this.observerType = 1;
        this.activity = activity;
    }

    @Override
    public final void onGenericError(Object obj) {
        int errorResId;

        switch (observerType) {
            case 0:
                UploadResult result = (UploadResult) obj;
                UploadActivity uploadActivity = (UploadActivity) activity;
                // The keep-screen-on flag is cleared before the null check, so even a null result
                // drops it; hideLoading runs only for a non-null result.
                uploadActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (result != null) {
                    uploadActivity.hideLoading();
                    if (result.isSuccess) {
                        PendingItems.items.clear();
                        uploadActivity.showErrorRes(StringRes.msg_post_success);
                        uploadActivity.resetForm();
                        UploadViewModel.clearDrafts();
                        final var intent = new Intent(uploadActivity, MainActivity.class);
                        intent.setFlags(268468224);
                        uploadActivity.startActivity(intent);
                        uploadActivity.loadFullScreenAd();
                        uploadActivity.finish();
                    } else {
                        // Prefer the server's message unless editing or it is empty
                        String message;
                        // Example: when editing, update_fails is shown whatever the result's
                        // message says; otherwise a null or empty message falls back to
                        // upload_fails, and "Quota full" is shown as it is.
                        if (uploadActivity.isEditing) {
                            message = uploadActivity.getString(StringRes.update_fails);
                        } else {
                            message = result.uploadMessage;
                            if (message == null || message.length() == 0) {
                                message = uploadActivity.getString(StringRes.upload_fails);
                            }
                        }

                        uploadActivity.showMessage(message);
                    }
                }
                break;

            default:
                Boolean success = (Boolean) obj;
                // Only this branch passes the value to the superclass handler; the upload branch
                // does not.
                super.onGenericError(success);
                AddMessageActivity addMessageActivity = (AddMessageActivity) activity;

                if (ub1.b(success, Boolean.TRUE)) {
                    errorResId = StringRes.msg_post_success;

                    addMessageActivity.showErrorRes(errorResId);

                    final var intent = new Intent();
                    // The extra is true when editingMessage is null, meaning a new message rather
                    // than an edit.
                    intent.putExtra("intent_new_message_added", addMessageActivity.editingMessage == null);

                    addMessageActivity.setResult(Activity.RESULT_OK, intent);
                    addMessageActivity.finish();
                } else {
                    errorResId = StringRes.update_fails;

                    // Nothing is returned to the caller and the screen stays open.
                    addMessageActivity.showErrorRes(errorResId);
                }
                break;
        }
    }


}
