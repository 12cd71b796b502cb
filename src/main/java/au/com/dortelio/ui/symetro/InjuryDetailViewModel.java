/*
 * Keeps the RemoteRequests service for injury details and one shared event flow. The events field,
 * mutableEvents and getInjuryState all yield that same object.
 */
package au.com.dortelio.ui.symetro;

import app.sync.RemoteRequests;
import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class InjuryDetailViewModel extends StateViewModel {
    public final RemoteRequests repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public InjuryDetailViewModel(RemoteRequests remoteRequests) {
        super();
        this.repository = remoteRequests;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }

    // The events under the name the collector uses.
    public final MutableSharedFlow getInjuryState() {
        // The writable flow itself is returned, so callers can emit into it as well as collect
        // from it.
        return mutableEvents;
    }
}
