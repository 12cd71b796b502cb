/*
 * Holds the injected request, session and report services for the GalneZa screen, plus three flows
 * that observers read. The report, uiState and events fields each alias their mutable partner, so
 * a value written to the mutable field is the value observers see. loadReport is the only
 * operation: it starts one report request and attaches the collector to it.
 */
package au.com.dortelio.ui.galneza;

import android.annotation.SuppressLint;

import app.galneza.GalneZaSubmitCollector;
import app.sync.RemoteRequests;
import app.sync.ReportService;
import app.api.ApiContext;
import app.ui.common.StateViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

@SuppressLint("CheckResult")
public final class GalneZaViewModel extends StateViewModel {
    public final RemoteRequests repository;
    public final ApiContext session;
    public final ReportService reportApi;
    /**
     * report is assigned the very same object, so there is one flow here and not a copy; uiState
     * and events are paired with their mutable fields the same way.
     */
    public final MutableSharedFlow mutableReport;
    public final MutableSharedFlow report;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public GalneZaViewModel(RemoteRequests remoteRequests, ApiContext sessionRequests, ReportService reportRequests) {
        super();
        this.repository = remoteRequests;
        this.session = sessionRequests;
        this.reportApi = reportRequests;
        this.mutableReport = e_2.a(0, null, 7);
        this.report = mutableReport;
        // The state flow always holds a value, so uiState has this fixed starting UiState before
        // any load has run.
        this.mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = this.mutableUiState;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }

    /**
     * reportId goes through unchanged as the last request argument, and it is not checked here for
     * null or empty.
     */
    public final void loadReport(String reportId) {
        // The request passes the three oi_2 values followed by reportId. Results go to an
        // GalneZaSubmitCollector bound to this view model.
        c_2.H(c_2.K(
                this.reportApi.fetchItems(
                        oi_2.J(),
                        oi_2.Y(),
                        oi_2.W(),
                        reportId),
                new GalneZaSubmitCollector(this, null)),
                e_2.U(this));

    }
}
