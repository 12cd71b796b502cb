/*
 * Holds the collaborators and four shared flows for the children-attendances screen. The
 * constructor stores a media request factory, preferences, an event-request source and a
 * post-request factory. It then creates one MutableSharedFlow each for attendances, sign-ins,
 * sign-outs and dates, all through e_2.a with the same arguments. Each flow can be reached under
 * two field names that refer to one object.
 */
package au.com.dortelio.ui.childrenattendances;

import com.bumptech.glide.e_2;

import app.sync.EventRequests;
import app.sync.MediaRequestFactory;
import app.sync.PostRequestFactory;

import kotlinx.coroutines.flow.MutableSharedFlow;

import prefs.Preferences;

import app.ui.common.StateViewModel;

public final class ChildrenAttendancesViewModel extends StateViewModel {
    public final MediaRequestFactory repository;
    public final Preferences preferences;
    public final EventRequests attendanceSource;
    public final PostRequestFactory filterSource;
    public final MutableSharedFlow attendanceState;
    public final MutableSharedFlow attendances;
    public final MutableSharedFlow signInState;
    public final MutableSharedFlow signIns;
    public final MutableSharedFlow signOutState;
    public final MutableSharedFlow signOuts;
    public final MutableSharedFlow dateState;
    public final MutableSharedFlow dates;
    /** The page of attendances being loaded; a newer load cancels it, so that an older filter's answer can't land over a newer one's. */
    public kotlinx.coroutines.Job pageLoad;

    public ChildrenAttendancesViewModel(MediaRequestFactory repository, Preferences preferences, EventRequests eventRequests, PostRequestFactory filterSource) {
        this.repository = repository;
        this.preferences = preferences;
        attendanceSource = eventRequests;
        this.filterSource = filterSource;

        // attendances is the same object as attendanceState, not a copy. The same pairing holds
        // for signIns, signOuts and dates, so whatever is emitted through one name is seen through
        // the other.
        attendanceState = e_2.a(0, null, 7);
        attendances = attendanceState;

        signInState = e_2.a(0, null, 7);
        signIns = signInState;

        signOutState = e_2.a(0, null, 7);
        signOuts = signOutState;

        dateState = e_2.a(0, null, 7);
        dates = dateState;
    }
}
