/*
 * Backs the hazard log list with one state flow whose initial UiState uses fixed arguments.
 * loadHazards reads three values from oi_2 and passes them to RemoteRequests.getHazardLogs. The
 * returned result goes through HazardLogsCollector, which is given this ViewModel.
 */
package au.com.dortelio.ui.hazardlogs.list;

import collectors.HazardLogsCollector;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.RemoteRequests;

import state.UiState;

import app.ui.common.StateViewModel;

public final class ElteRexViewModel extends StateViewModel {
    public final RemoteRequests repository;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public ElteRexViewModel(RemoteRequests remoteRequests) {
        this.repository = remoteRequests;
        this.mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.state = this.mutableState;
    }

    /**
     * Each call starts a new request with values read from oi_2 at that moment. The chain built
     * from the request and the collector is handed to c_2.H together with e_2.U(this).
     */
    public final void loadHazards() {
        String orgId = oi_2.J();
        String serviceId = oi_2.Y();
        String token = oi_2.W();
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(this.repository.getHazardLogs(orgId, serviceId, token), new HazardLogsCollector(this, null)),
                com.bumptech.glide.e_2.U(this));
    }
}
