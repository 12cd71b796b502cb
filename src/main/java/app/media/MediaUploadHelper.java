/*
 * Groups media-upload checks with a small timing object. The static showMediaSizeAlert scans the
 * chosen media for at most one message. It then either shows a confirm dialog on the screen picked
 * by the target's type or calls that screen's send or save step directly, and getMediaDirectory
 * resolves the folder for media files. An instance serves either as an error batcher through
 * recordError or as a rate limiter through tryAcquire and setMinIntervalMillis; both roles share
 * state and lastCheckMillis, and the constructor's kind decides which fields start set.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.ui.upload.UploadActivity;

import com.google.android.gms.internal.ads.ub1;

import belvezo.UploadConfirmListener;
import belvezo.UploadTarget;

import app.convert.AppPreferences;
import app.res.AppStrings;
import text.StringHelper;
import app.ui.helper.UiHelper;

import excursion.DismissDialogListener;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class MediaUploadHelper {
    public long intervalMillis;
    public Object state;
    public long lastCheckMillis;

    public MediaUploadHelper(int kind, long intervalMillis) {
        // Only kind 2 creates the lock object that tryAcquire and setMinIntervalMillis synchronize
        // on, so other kinds throw NullPointerException there. Kind 2 also sets state to a plain
        // Object, which recordError's cast to Exception rejects with ClassCastException, so
        // recordError needs another kind.
        switch (kind) {
            case 1:
                this.intervalMillis = intervalMillis;
                return;
            case 2:
                // Long.MIN_VALUE makes the first tryAcquire succeed for any non-negative interval,
                // because MIN_VALUE plus the interval stays far below the clock.
                this.lastCheckMillis = Long.MIN_VALUE;
                this.state = new Object();
                this.intervalMillis = intervalMillis;
                return;
            default:
                this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Warns about more than six items or files over 10 MiB, reports files above the plan's
     * upload limit, and otherwise goes on with the screen's action.
     */
    public static void showMediaSizeAlert(final List list, final UploadTarget target) {
        // i holds the message resource id, with -1 meaning there is nothing to report;
        // needPermission false marks a file that is over the plan limit.
        boolean needPermission = true;
        int i = -1;
        if (list != null && !list.isEmpty()) {
            // More than six items gets the size alert without opening any file.
            if (list.size() > 6) {
                i = AppStrings.alert_media_size;
            } else {
                // Every flagged item may overwrite i, so the last file that triggers a message
                // decides it. For example, a file over the limit followed by a 12 MiB one ends
                // with the size alert and a cancel label.
                Iterator k = list.iterator();
                while (k.hasNext()) {
                    MediaModel mediaModel = (MediaModel) k.next();
                    if (mediaModel.needsSizeCheck()) {
                        boolean isPremiumPlan = false;
                        // Any failure while checking one item, such as a null path making new File
                        // throw, is swallowed, and that item adds no message.
                        try {
                            File mediaFile = new File(mediaModel.filePath);
                            long mediaSizeBytes = mediaFile.length();
                            long maxUploadBytes;
                            SharedPreferences preferences = AppPreferences.preferences;
                            // Missing preferences are treated the same as a stored empty value.
                            String plan = preferences != null
                                    ? preferences.getString("PREF_CONFIG_APP_PACKAGE", "")
                                    : null;
                            if (plan == null) {
                                plan = "";
                            }
                            if (ub1.b(plan, "Premium")) {
                                isPremiumPlan = true;
                            } else {
                                SharedPreferences plusPreferences = AppPreferences.preferences;
                                String plusPlan = plusPreferences != null
                                        ? plusPreferences.getString("PREF_CONFIG_APP_PACKAGE", "")
                                        : null;
                                if (plusPlan == null) {
                                    plusPlan = "";
                                }
                                if (ub1.b(plusPlan, "Premium Plus")) {
                                    isPremiumPlan = true;
                                }
                            }
                            // Limits are decimal: 250,000,000 bytes when ub1.b accepts the plan
                            // against "Premium" or "Premium Plus", and 150,000,000 otherwise; both
                            // fit in an int.
                            if (isPremiumPlan) {
                                maxUploadBytes = 250 * 1000 * 1000;
                            } else {
                                maxUploadBytes = 150 * 1000 * 1000;
                            }
                            // Worked case on the standard plan: a 12,582,912-byte (12 MiB) file is
                            // under 150,000,000 but over 10,485,760 (10 MiB), so it gets the size
                            // alert with a cancel label. A 200,000,000-byte file gets the
                            // maximum-size error instead.
                            if (mediaSizeBytes > maxUploadBytes) {
                                i = AppStrings.err_maximum_media_size;
                                needPermission = false;
                            } else if (mediaFile.length() > 10485760L) {
                                i = AppStrings.alert_media_size;
                                needPermission = true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // target.type must match the class of target.activity, because each case casts it without
        // checking; a mismatch throws ClassCastException.
        switch (target.type) {
            case 0: {
                AddMessageActivity activity =
                        (AddMessageActivity) target.activity;
                // With no message, the screen's own action runs at once; otherwise the dialog is
                // shown, and the action is not called here.
                if (i > 0) {
                    String title = activity.getString(
                            AppStrings.title_upload);
                    String message = activity.getString(i);
                    String positiveText =
                            activity.getString(AppStrings.ok);
                    // An over-limit file passes an empty string instead of a cancel label.
                    String negativeText = needPermission
                            ? activity.getString(AppStrings.cancel)
                            : "";
                    UiHelper.showConfirmDialog(activity, title, message,
                            positiveText, negativeText,
                            new UploadConfirmListener(needPermission, activity, 0),
                            new DismissDialogListener(3), false);
                } else {
                    activity.sendMessage();
                }
                break;
            }
            case 1: {
                AddPrivateNoteActivity activity =
                        (AddPrivateNoteActivity) target.activity;
                if (i > 0) {
                    // Here the dialog is given the base context rather than the activity itself.
                    Context context = activity.getBaseContext();
                    String title = activity.getString(
                            AppStrings.title_upload);
                    String message = activity.getString(i);
                    String positiveText =
                            activity.getString(AppStrings.ok);
                    String negativeText = needPermission
                            ? activity.getString(AppStrings.cancel)
                            : "";
                    UiHelper.showConfirmDialog(context, title, message,
                            positiveText, negativeText,
                            new UploadConfirmListener(needPermission, activity, 1),
                            new DismissDialogListener(5), false);
                } else {
                    activity.sendNote();
                }
                break;
            }
            case 2: {
                NorroVikActivity activity =
                        (NorroVikActivity) target.activity;
                if (i > 0) {
                    Context context = activity.getBaseContext();
                    String title = activity.getString(
                            AppStrings.title_upload);
                    String message = activity.getString(i);
                    String positiveText =
                            activity.getString(AppStrings.ok);
                    String negativeText = needPermission
                            ? activity.getString(AppStrings.cancel)
                            : "";
                    UiHelper.showConfirmDialog(context, title, message,
                            positiveText, negativeText,
                            new UploadConfirmListener(needPermission, activity, 2),
                            new DismissDialogListener(7), false);
                } else {
                    NorroVikActivity.saveMeeting(activity);
                }
                break;
            }
            default: {
                UploadActivity activity =
                        (UploadActivity) target.activity;
                if (i > 0) {
                    String title = activity.getString(
                            AppStrings.title_upload);
                    String message = activity.getString(i);
                    String positiveText =
                            activity.getString(AppStrings.ok);
                    String negativeText = needPermission
                            ? activity.getString(AppStrings.cancel)
                            : "";
                    // Only this case passes no dismiss listener when the file is over the limit.
                    DismissDialogListener dismissListener =
                            needPermission
                                    ? new DismissDialogListener(8)
                                    : null;
                    UiHelper.showConfirmDialog(activity, title, message,
                            positiveText, negativeText,
                            new UploadConfirmListener(needPermission, activity, 3),
                            dismissListener, false);
                } else {
                    UploadActivity.clearForm(activity);
                }
                break;
            }
        }
    }

    public static File getMediaDirectory(BaseActivity baseActivity) {
        // The folder name is the app_name string between slashes, so "Notes" gives "/Notes/".
        // Below API 29 it is appended to the external storage root.
        String appFolder = String.format(
                "/%s/",
                baseActivity.getResources().getString(AppStrings.app_name)
        );
        File mediaDir = null;
        if (Build.VERSION.SDK_INT < 29) {
            mediaDir = new File(
                    StringHelper.concat(
                            Environment.getExternalStorageDirectory()
                                    .toString(),
                            appFolder
                    )
            );
        } else {
            // From API 29 the app-specific Pictures directory is used instead; it can be null when
            // external storage is not available.
            mediaDir = baseActivity.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
            );
        }

        // The folder is created, and a .nomedia file is added so media scanners skip it, only
        // below API 29. The result of mkdir and a failed createNewFile are both ignored, so the
        // returned directory may not exist.
        if (mediaDir != null && !mediaDir.exists()) {
            if (Build.VERSION.SDK_INT < 29) {
                mediaDir.mkdir();
                try {
                    File noMediaFile = new File(mediaDir, ".nomedia");
                    noMediaFile.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }

        return mediaDir;
    }

    /**
     * Keeps the first exception and, once the interval since it has passed, throws it with
     * later ones attached as suppressed.
     */
    public final void recordError(Exception exc) {
        // Example with a 1000 ms interval: an error at t=0 is kept with a deadline of 1000, and
        // the call returns. An error at t=500 returns and is dropped. An error at t=1200 throws
        // the first error with this one suppressed and clears state.
        long now = SystemClock.elapsedRealtime();
        // Only the first error of a window is kept, and it sets the deadline.
        if ((Exception) state == null) {
            state = exc;
            lastCheckMillis = intervalMillis + now;
        }
        if (now >= lastCheckMillis) {
            Exception pending = (Exception) state;
            // Throwable.addSuppressed rejects the exception itself with IllegalArgumentException.
            // That case arises with a zero interval, when the first error is thrown on the same
            // call that stored it.
            if (pending != exc) {
                pending.addSuppressed(exc);
            }
            // State is cleared before throwing so that the next error opens a new window.
            state = null;
            throw sneakyThrow(pending);
        }
    }

    public final void setMinIntervalMillis(long intervalMillis) {
        // Locks the same object as tryAcquire, so an interval change never lands in the middle of
        // a check.
        synchronized (this.state) {
            this.intervalMillis = intervalMillis;
        }
    }

    public final boolean tryAcquire() {
        synchronized (this.state) {
            long now = SystemClock.elapsedRealtime();
            // Grants at most one caller per interval. With 1000 ms and a last grant at 5000, a
            // call at 5600 returns false and leaves the time alone, while a call at 6000 returns
            // true and records 6000.
            if (this.lastCheckMillis + this.intervalMillis > now) {
                return false;
            } else {
                this.lastCheckMillis = now;
                return true;
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw, and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
