/*
 * Holds the state for the visitor sign-in screen: two injected services plus two MutableSharedFlow
 * objects, one for events and one for status. Each flow is created once in the constructor and
 * then shared by several fields, so every field naming it refers to the same object.
 */
package au.com.dortelio.ui.publicmode;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.MediaRequestFactory;
import app.sync.ReportService;

import app.ui.common.StateViewModel;

public final class VisitorSignInViewModel extends StateViewModel
{
    public final MediaRequestFactory mediaRequestFactory;
    public final ReportService reportService;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;
    public final MutableSharedFlow mutableStatus;
    public final MutableSharedFlow status;
    // Other names the sign-in screen gives these: the visitor list, the sign-in result and the
    // requests that load the visitors.
    public final MutableSharedFlow visitorsEvent, signInEvent;
    public final ReportService visitorRequests;

    public VisitorSignInViewModel(final MediaRequestFactory mediaRequestFactory, final ReportService reportService) {
        this.mediaRequestFactory = mediaRequestFactory;
        this.reportService = reportService;
        // eventFlow is stored in mutableEvents, events and visitorsEvent, so emitting through any
        // of these reaches the same collectors.
        final MutableSharedFlow eventFlow = e_2.a(0, null, 7);
        this.mutableEvents = eventFlow;
        this.events = eventFlow;
        final MutableSharedFlow statusFlow = e_2.a(0, null, 7);
        this.mutableStatus = statusFlow;
        this.status = statusFlow;
        this.visitorsEvent = eventFlow;
        this.signInEvent = statusFlow;
        // This is the same ReportService instance passed in as reportService, not a separate one.
        this.visitorRequests = reportService;
    }
}
