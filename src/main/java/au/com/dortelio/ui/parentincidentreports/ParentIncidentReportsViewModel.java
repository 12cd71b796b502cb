/*
 * Loads incident reports for one child. loadReports builds a request from the repository using
 * three oi_2 values and the child id, attaches ParentIncidentReportsLoadLambda (bound to this
 * ViewModel) with c_2.K, and passes that together with e_2.U(this) to c_2.H.
 */
package au.com.dortelio.ui.parentincidentreports;

import app.incident.ParentIncidentReportsLoadLambda;

import app.sync.PostRequestFactory;

import app.ui.common.StateViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.internal.ads.oi_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ParentIncidentReportsViewModel extends StateViewModel {
    public final PostRequestFactory repository;
    public final MutableSharedFlow reportsState;
    public final MutableSharedFlow reportsStateView;

    public ParentIncidentReportsViewModel(PostRequestFactory repository) {
        this.repository = repository;

        MutableSharedFlow reportsState = e_2.a(0, null, 7);
        this.reportsState = reportsState;
        // Both fields point to one flow object, so anything emitted into reportsState can be seen
        // through reportsStateView.
        this.reportsStateView = reportsState;
    }

    public final void loadReports(String childId) {
        String token = oi_2.J();
        String centreId = oi_2.Y();
        String staffId = oi_2.W();
        c_2.H(c_2.K(repository.createChildRequest(token, centreId, staffId, childId), new ParentIncidentReportsLoadLambda(this, null)), e_2.U(this));
    }
}
