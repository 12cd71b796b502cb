package programdetail;

import androidx.activity.OnBackPressedCallback;

import app.diary.ui.DalveLixFragment;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.waitlist.WaitListActivity;


import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;

import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.internal.ads.ie1;
import com.google.android.gms.internal.ads.ub1;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DisposableHandle;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import kotlin.jvm.internal.Lambda;

import listeners.Listener;

import loading.LoadingDialogFragment;

import matching.Match;

import registration.Registrable;

import registry.ListenerRegistry;

import resources.StringRes;

import runtime.Unit;

import model.TransferProgress;
import state.UiState;

import tasks.CancelState;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * One function object serves many unrelated callbacks. type fixes both the expected class of
 * target and the argument type, and a mismatch fails with ClassCastException.
 */
public final class ActivityLambda extends Lambda implements Function1 {

    public final int type;
    public final Object target;

    public ActivityLambda(int i, Object target) {
        super(1);
        this.type = i;
        this.target = target;
    }

    /**
     * Reached for types 3 and 4. Type 3 targets RosterActivity and anything else targets
     * DalveLixFragment; a false result shows nothing.
     */
    public final void onEventsAdded(Boolean bool) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 3:
                ub1.l(bool);
                if (bool.booleanValue()) {
                    ((RosterActivity) obj).showErrorRes(StringRes.msg_events_added);
                    return;
                }
                return;
            default:
                ub1.l(bool);
                if (bool.booleanValue()) {
                    ((DalveLixFragment) obj).showErrorRes(StringRes.msg_events_added);
                    return;
                }
                return;
        }
    }

    /**
     * Reached for types 10, 15, 16 and for types not listed in invoke. Each branch casts target to
     * the object it releases.
     */
    public final void onError(Throwable error) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 10:
                ((Call) obj).cancel();
                return;
            case 15:
                ((Continuation) obj).resumeWith(Unit.INSTANCE);
                return;
            case 16:
                ((DisposableHandle) obj).dispose();
                return;
            default:
                CancelState cancelState = (CancelState) ((ie1) ((ie1) obj).X).X;
                // The flag is checked and set under the lock, so cancellation happens at most once
                // and later calls return early.
                synchronized (cancelState.lock) {
                    if (cancelState.cancelled) {
                        return;
                    }
                    cancelState.cancelled = true;
                    cancelState.handle = null;
                }
                // Runs after the lock is released, so the owner is never called while holding it.
                cancelState.owner.dispatchCancel(cancelState);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0–2, 5 and 6 carry a loading state; 3 and 4 carry an event result. Any type above
        // 16 falls to default and is treated as an error callback.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                handleLoadingState((TransferProgress) obj);
                return Unit.INSTANCE;
            case 3:
            case 4:
                onEventsAdded((Boolean) obj);
                return Unit.INSTANCE;
            case 7:
                WaitListActivity waitListActivity = (WaitListActivity) this.target;
                UiState uiState = (UiState) obj;
                // While loading, error and data are not examined. Once loading ends, a non-empty
                // error wins over data, and data alone closes the screen.
                if (uiState.isLoading) {
                    waitListActivity.showLoading();
                } else {
                    waitListActivity.hideLoading();
                    String message = uiState.errorMessage;
                    if (message != null && message.length() != 0) {
                        waitListActivity.showMessage(message);
                    } else if (uiState.data != null) {
                        waitListActivity.showErrorRes(StringRes.msg_wait_list_added);
                        waitListActivity.finish();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                ub1.o("$this$addCallback", onBackPressedCallback);
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                // Back press ends cropping with result code 0, which is Activity.RESULT_CANCELED.
                cropImageActivity.setResult(0);
                cropImageActivity.finish();
                return Unit.INSTANCE;
            case 9:
                Registrable registrable = (Registrable) obj;
                ub1.o("it", registrable);
                Listener listener = (Listener) this.target;
                ub1.o("listener", listener);
                (((ListenerRegistry) registrable).listeners).add(listener);
                return Unit.INSTANCE;
            case 10:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 11:
                AbstractCollection abstractCollection = (AbstractCollection) this.target;
                // Guards against self-reference, so printing a collection that contains itself
                // does not recurse forever.
                return obj == abstractCollection ? "(this Collection)" : String.valueOf(obj);
            case 12:
                Map.Entry entry = (Map.Entry) obj;
                ub1.o("it", entry);
                AbstractMap abstractMap = (AbstractMap) this.target;
                abstractMap.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Keys and values that are the map itself print as "(this Map)". For example, a
                // map holding itself under key "a" prints a=(this Map).
                if (key == abstractMap) {
                    key = "(this Map)";
                }
                builder.append(key);
                builder.append('=');
                Object value = entry.getValue();
                if (value == abstractMap) {
                    value = "(this Map)";
                }
                builder.append(value);
                return builder.toString();
            case 13:
                ((ArrayList) this.target).add((String) obj);
                return Unit.INSTANCE;
            case 14:
                Match match = (Match) obj;
                ub1.o("it", match);
                return StringUtils.indexOfMatch((CharSequence) this.target, match);
            case 15:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            case 16:
                onError((Throwable) obj);
                return Unit.INSTANCE;
            default:
                onError((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    public final void handleLoadingState(TransferProgress loadingState) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProgramDetailActivity programDetailActivity = (ProgramDetailActivity) obj;
                int visibility = loadingState.visibility();
                LoadingDialogFragment loadingDialogFragment = programDetailActivity.loadingView;
                if (loadingDialogFragment != null) {
                    loadingDialogFragment.setVisibility(visibility);
                    return;
                } else {
                    // When loadingView is unset this branch never returns normally; throw null
                    // raises NullPointerException if the preceding call returns.
                    ub1.c0("loadingView");
                    throw null;
                }
            case 1:
                QIPActivity qIPActivity = (QIPActivity) obj;
                int visibility2 = loadingState.visibility();
                LoadingDialogFragment loadingDialogFragment2 = qIPActivity.loadingView;
                if (loadingDialogFragment2 != null) {
                    loadingDialogFragment2.setVisibility(visibility2);
                    return;
                } else {
                    ub1.c0("loadingView");
                    throw null;
                }
            case 2:
                ReflectionActivity reflectionActivity = (ReflectionActivity) obj;
                int visibility3 = loadingState.visibility();
                LoadingDialogFragment loadingDialogFragment3 = reflectionActivity.loadingView;
                if (loadingDialogFragment3 != null) {
                    loadingDialogFragment3.setVisibility(visibility3);
                    return;
                } else {
                    ub1.c0("loadingView");
                    throw null;
                }
            // Types 5 and 6 send visibility to a view other than the loading dialog: mediaHelper
            // here, or UploadActivity's bottomSheet by default.
            case 5:
                AddDalveLixActivity addDalveLixActivity = (AddDalveLixActivity) obj;
                addDalveLixActivity.mediaHelper.setVisibility(loadingState.visibility());
                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) obj;
                uploadActivity.bottomSheet.setVisibility(loadingState.visibility());
                return;
        }
    }
}
