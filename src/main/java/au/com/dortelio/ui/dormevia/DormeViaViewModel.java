package au.com.dortelio.ui.dormevia;

import android.content.Context;
import android.content.res.Resources;

import app.api.ApiContext;
import app.sync.RemoteRequests;
import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import state.UiState;

/**
 * The states of the outcome picker; the loaders in app.dormevia.flow fill them. outcomeFlow gets
 * the outcomes of the tags, outcomesState the fixed lists (pillars and the like), tagFlow the tag
 * groups, uploadTagState the centre's upload tags and searchFlow the search results.
 */
public final class DormeViaViewModel extends StateViewModel {
    public final RemoteRequests remoteRequests;
    public final ApiContext apiContext;
    // The upload tag loader reaches the same repository under this name.
    public final ApiContext useCase;
    public final Context context;
    public final MutableSharedFlow<UiState> outcomeFlow = e_2.a(0, null, 7);
    public final MutableSharedFlow<UiState> outcomesState = e_2.a(0, null, 7);
    public final MutableSharedFlow<UiState> tagFlow = e_2.a(0, null, 7);
    public final MutableSharedFlow<UiState> uploadTagState = e_2.a(0, null, 7);
    public final MutableSharedFlow<UiState> searchFlow = e_2.a(0, null, 7);

    public DormeViaViewModel(RemoteRequests remoteRequests, ApiContext apiContext, Context context) {
        super();
        this.remoteRequests = remoteRequests;
        this.apiContext = apiContext;
        this.useCase = apiContext;
        this.context = context;
    }

    // The tag group names are read from the app's strings.
    public final Resources getResources() {
        return context.getResources();
    }
}
