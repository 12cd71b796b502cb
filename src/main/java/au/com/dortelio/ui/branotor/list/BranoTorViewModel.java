/*
 * Holds a CommunityService and the UI state for the BranoTor list. loadSummary asks the service
 * for comments on one child, passes the result with a BranoTorCollector to c_2.K, and hands that
 * to c_2.H along with e_2.U of this view model.
 */
package au.com.dortelio.ui.branotor.list;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;

import app.ui.common.StateViewModel;

import app.branotor.BranoTorCollector;

public final class BranoTorViewModel extends StateViewModel {

    public final CommunityService communityService;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    public BranoTorViewModel(CommunityService communityService) {
        this.communityService = communityService;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        // uiState is the very same object as mutableUiState, so anything written through one is
        // read through the other.
        uiState = mutableUiState;
    }

    public final void loadSummary(String childId) {
        ub1.o("childId", childId);
        String firstArg = oi_2.J();
        String secondArg = oi_2.Y();
        // The three values from oi_2 go to fetchComments in the order they are read, ahead of
        // childId.
        String thirdArg = oi_2.W();
        // Results reach BranoTorCollector, which is given this view model to update.
        c_2.H(c_2.K(communityService.fetchComments(firstArg, secondArg, thirdArg, childId), new BranoTorCollector(this, null)), com.bumptech.glide.e_2.U(this));
    }
}
