/*
 * Keeps a report service and an API context and exposes one shared flow as both mutableState and
 * state. updateUser builds a MainViewRequestLambda from the current token, domain and site plus
 * the given id, and hands it to ub1.F.
 */
package au.com.dortelio.ui.main;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import norneria.MainViewRequestLambda;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ReportService;

import app.ui.common.StateViewModel;

public final class MainModelView extends StateViewModel {
    public final ReportService repository;
    public final ApiContext prefsStore;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    public MainModelView(ReportService repository, ApiContext repositoryReportModule) {
        this.repository = repository;
        this.prefsStore = repositoryReportModule;
        MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
        this.mutableState = sharedFlow;
        this.state = sharedFlow;
    }

    public final void updateUser(String oneSignalId) {
        // These values are fetched on each call rather than kept in the view model, so every
        // request uses whatever oi_2 returns at that moment.
        String token = oi_2.J();
        String domainUrl = oi_2.Y();
        String siteName = oi_2.W();
        MainViewRequestLambda updateUserRequest = new MainViewRequestLambda(this, token, domainUrl, siteName, oneSignalId, null);
        ub1.F(e_2.U(this), null, 0, updateUserRequest, 3);
    }
}
