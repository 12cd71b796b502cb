/*
 * View model for the add and edit listing screen. It holds the remote and local data sources and
 * exposes their loading state flows directly, so the activity observes the sources' own loading.
 * It also creates two shared flows, for submit events and for errors.
 */
package au.com.dortelio.ui.buyswapsell.add;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;

import app.ui.common.StateViewModel;

public final class AddSellItemViewModel extends StateViewModel {
    public final ChildRequestFactory remoteDataSource;
    public final ChildRequestFactory localDataSource;
    public final MutableSharedFlow submitEvents;
    public final MutableSharedFlow eventsFlow;
    public final MutableSharedFlow errorEvents;
    public final MutableSharedFlow remoteState;
    public final MutableSharedFlow localState;

    public AddSellItemViewModel(ChildRequestFactory remoteDataSource, ChildRequestFactory localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.submitEvents = e_2.a(0, null, 7);
        // The same flow instance, not a copy, so anything emitted to submitEvents reaches
        // observers of eventsFlow.
        this.eventsFlow = this.submitEvents;
        this.errorEvents = e_2.a(0, null, 7);
        this.remoteState = remoteDataSource.loadingState;
        this.localState = localDataSource.loadingState;
    }
}
