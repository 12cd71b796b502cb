package au.com.dortelio.ui.buyswapsell.add;

import com.bumptech.glide.e_2;

import hq.c0_2;
import hq.f0_2;

import app.sync.ChildRequestFactory;

import app.ui.common.StateViewModel;

/**
 * Holds the data sources and event streams for AddSellItemActivity.
 */
public final class AddSellItemViewModel extends StateViewModel {
    public final ChildRequestFactory remoteDataSource;
    public final ChildRequestFactory localDataSource;
    public final f0_2 submitEvents;
    public final f0_2 eventsFlow;
    public final f0_2 errorEvents;
    public final c0_2 remoteState;
    public final c0_2 localState;

    public AddSellItemViewModel(ChildRequestFactory remoteDataSource, ChildRequestFactory localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.submitEvents = e_2.a(0, null, 7);
        // eventsFlow is the same stream as submitEvents. Emitting on one is seen by observers of
        // the other.
        this.eventsFlow = this.submitEvents;
        this.errorEvents = e_2.a(0, null, 7);
        // States come straight from each data source, so the activity can observe remote and local
        // loading separately.
        this.remoteState = remoteDataSource.loadingState;
        this.localState = localDataSource.loadingState;
    }
}
