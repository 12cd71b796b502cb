/*
 * Backs the child detail screen. It keeps the injected media repository, API context, two request
 * sets, and the notification and community services. The constructor creates five shared flows and
 * one state flow, seeded with an initial UiState. Every other flow field is a second name for one
 * of those six objects. formatDuration is a static helper that turns milliseconds into an
 * hours-and-minutes label built from string resources.
 */
package au.com.dortelio.ui.childdetail;

import au.com.dortelio.ui.base.BaseActivity;

import com.google.android.gms.internal.ads.qa1;

import app.api.ApiContext;

import res.StringRes;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.concurrent.TimeUnit;

import app.imageupload.MediaRepository;

import app.sync.NotificationService;
import app.sync.CommunityService;
import app.sync.RemoteRequests;


import state.UiState;

import app.ui.common.StateViewModel;

public final class ChildDetailViewModel extends StateViewModel {
    public final MediaRepository mediaRepository;
    public final ApiContext apiContext;
    public final RemoteRequests settingsRequests;
    public final RemoteRequests attendanceRequests;
    public final NotificationService notificationService;
    public final CommunityService communityService;

    public final MutableSharedFlow mutableDiaryTypes;
    public final MutableSharedFlow diaryTypes;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow mutableRefreshEvent;
    public final MutableSharedFlow refreshEvent;
    public final MutableSharedFlow mutableDetailsEvent;
    public final MutableSharedFlow detailsEvent;
    public final MutableSharedFlow mutableUpdateEvent;
    public final MutableSharedFlow updateEvent;
    // Other names the screens and collectors give these: the day's detail, toasts, photo upload and
    // unsigned injury results.
    public final MediaRepository childRepository;
    // settings loads the day's details (fetchUsers: the v2 daily statistics).
    public final RemoteRequests settings;
    public final CommunityService eventLogger;
    public final MutableSharedFlow mutableErrorEvents, errorEvents, mutableToastEvents, toastEvents;
    public final MutableSharedFlow mutableLoadEvents, detailFlow, mutableNavEvents, resultFlow;

    public ChildDetailViewModel(MediaRepository childRepository, ApiContext session,
                                RemoteRequests settings, RemoteRequests attendance,
                                NotificationService timeTracker, CommunityService eventLogger) {
        mediaRepository = childRepository;
        apiContext = session;
        settingsRequests = settings;
        attendanceRequests = attendance;
        notificationService = timeTracker;
        communityService = eventLogger;

        mutableDiaryTypes = com.bumptech.glide.e_2.a(0, null, 7);
        diaryTypes = mutableDiaryTypes;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        uiState = mutableUiState;
        mutableRefreshEvent = com.bumptech.glide.e_2.a(0, null, 7);
        refreshEvent = mutableRefreshEvent;
        mutableDetailsEvent = com.bumptech.glide.e_2.a(0, null, 7);
        detailsEvent = mutableDetailsEvent;
        mutableUpdateEvent = com.bumptech.glide.e_2.a(0, null, 7);
        updateEvent = mutableUpdateEvent;
        // These three fields hold the same objects as mediaRepository, settingsRequests and
        // communityService, so either name reaches the same repository or service.
        this.childRepository = childRepository;
        this.settings = settings;
        this.eventLogger = eventLogger;
        // The aliases work as follows: errorEvents is the details event flow, toastEvents gets a
        // flow of its own, detailFlow is the update event flow, and resultFlow is the refresh
        // event flow. Emitting through an alias is therefore seen by collectors of its partner.
        mutableErrorEvents = errorEvents = mutableDetailsEvent;
        mutableToastEvents = toastEvents = com.bumptech.glide.e_2.a(0, null, 7);
        mutableLoadEvents = detailFlow = mutableUpdateEvent;
        mutableNavEvents = resultFlow = mutableRefreshEvent;
    }

    /**
     * Splits millis into whole hours and the leftover minutes, dropping seconds. For 5,400,000 ms,
     * hours is 1 and minutes is 90 - 60 = 30. Each part is zero-padded to two digits and followed
     * directly by its localized unit text.
     */
    public static String formatDuration(BaseActivity activity, long millis) {
        long hoursLong = TimeUnit.MILLISECONDS.toHours(millis),
                minutesLong = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hoursLong);

        String variableMin = activity.getString(StringRes.min), variableHour = activity.getString(StringRes.hour);
        String varibaleTwo = "%02d" + variableMin + " ";
        String varibaleThree = "%02d" + variableHour + " ";

        // Durations under a minute make both parts zero and so return an empty string; for
        // example, 45,000 ms gives "".
        if (hoursLong == 0L && minutesLong == 0L) return "";

        String timeString = "";
        // The single-part formats end with a trailing space and the two-part format does not. So 1
        // h 30 min gives "01<hour> 30<min>", while 0 h 5 min gives "05<min> ".
        if (hoursLong == 0L) {
            timeString = String.format(varibaleTwo, Long.valueOf(minutesLong));
        } else if (minutesLong == 0L) {
            timeString = String.format(varibaleThree, Long.valueOf(hoursLong));
        } else {
            timeString = String.format("%02d" + variableHour + " %02d" + variableMin, Long.valueOf(hoursLong), Long.valueOf(minutesLong));
        }
        return timeString;
    }
}
