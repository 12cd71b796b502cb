/*
 * Holds the dependencies and shared flows of a StateViewModel that has no methods of its own. The
 * constructor stores three injected objects, takes programFlow from childRequestFactory, and
 * creates four new shared flows with e_2.a(0, null, 7). Every flow except eventsChannel is
 * reachable under two or three field names that all point to the same object.
 */
package au.com.dortelio.ui.programdetails;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;
import app.sync.NotificationService;

import app.api.ApiContext;

import app.ui.common.StateViewModel;

public final class ProgramDetailViewModel extends StateViewModel
{
    public final ApiContext apiContext;
    public final ChildRequestFactory childRequestFactory;
    public final NotificationService notificationService;
    public final MutableSharedFlow programFlow;
    public final MutableSharedFlow mutableDetailEvent;
    public final MutableSharedFlow detailEvent;
    public final MutableSharedFlow mutableMessageEvent;
    public final MutableSharedFlow messageEvent;
    public final MutableSharedFlow mutableNavigationEvent;
    public final MutableSharedFlow navigationEvent;
    /** apiContext under the name the program requests read their base fields from. */
    public final ApiContext savedState;
    /** Where the program requests send their states: the program flow, the detail event and the events. */
    public final MutableSharedFlow programsChannel, detailsChannel, eventsChannel;
    
    public ProgramDetailViewModel(final ApiContext apiContext, final ChildRequestFactory childRequestFactory, final NotificationService notificationService) {
        this.apiContext = apiContext;
        this.savedState = apiContext;
        this.childRequestFactory = childRequestFactory;
        this.notificationService = notificationService;
        // Not a new flow: this is the factory's own programFlow object, so code holding the
        // factory and this model share one flow.
        this.programFlow = childRequestFactory.programFlow;
        this.mutableDetailEvent = e_2.a(0, null, 7);
        // The public and mutable fields are the same object; no read-only view is made.
        this.detailEvent = this.mutableDetailEvent;
        this.mutableMessageEvent = e_2.a(0, null, 7);
        this.messageEvent = this.mutableMessageEvent;
        this.mutableNavigationEvent = e_2.a(0, null, 7);
        this.navigationEvent = this.mutableNavigationEvent;
        this.programsChannel = this.programFlow;
        this.detailsChannel = this.mutableDetailEvent;
        // eventsChannel is a fourth, separate flow, not messageEvent or navigationEvent, so
        // emissions to it reach neither of their collectors.
        this.eventsChannel = e_2.a(0, null, 7);
    }
}
