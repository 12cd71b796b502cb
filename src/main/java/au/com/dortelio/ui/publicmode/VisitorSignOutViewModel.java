/*
 * Holds the visitor sign-out state: a MediaRequestFactory exposed through getRepository, the
 * PostRequestFactory that the sign-out fragment's loadData uses to build its SignOutRequest, and
 * two flows observed by that fragment as events and status.
 */
package au.com.dortelio.ui.publicmode;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.PostRequestFactory;
import app.sync.MediaRequestFactory;

import app.ui.common.StateViewModel;

public final class VisitorSignOutViewModel extends StateViewModel
{
    public final MediaRequestFactory mediaRequestFactory;
    public final PostRequestFactory postRequestFactory;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;
    public final MutableSharedFlow mutableStatus;
    public final MutableSharedFlow status;

    // The sign-out flow's name for mediaRequestFactory.
    public final MediaRequestFactory getRepository() {
        return this.mediaRequestFactory;
    }

    public VisitorSignOutViewModel(final MediaRequestFactory mediaRequestFactory, final PostRequestFactory postRequestFactory) {
        this.mediaRequestFactory = mediaRequestFactory;
        this.postRequestFactory = postRequestFactory;
        // Each flow is kept in a mutable field and a public field that refer to the same object,
        // so emitting on mutableEvents reaches observers of events.
        final MutableSharedFlow eventFlow = e_2.a(0, null, 7);
        this.mutableEvents = eventFlow;
        this.events = eventFlow;
        final MutableSharedFlow statusFlow = e_2.a(0, null, 7);
        this.mutableStatus = statusFlow;
        this.status = statusFlow;
    }
}
