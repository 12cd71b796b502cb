/*
 * Keeps the ChildRequestFactory the add screen submits through, exposes that factory's dataFlow,
 * and creates a separate events flow for the activity to observe.
 */
package au.com.dortelio.ui.hazardlogs.add;

import app.sync.ChildRequestFactory;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class ElteRexAddViewModel extends StateViewModel {

    public final ChildRequestFactory user;
    public final MutableSharedFlow dataFlow;
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow events;

    public ElteRexAddViewModel(ChildRequestFactory user) {
        this.user = user;
        dataFlow = user.dataFlow;
        eventFlow = e_2.a(0, null, 7);
        // events and eventFlow refer to the same flow object.
        events = eventFlow;
    }
}
