package au.com.dortelio.ui.documents.details;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.NotificationService;
import app.sync.PostRequestFactory;

/**
 * Holds the UI state and event flows observed by DocumentDetailActivity, along with the repository
 * used to fetch a document.
 */
public final class DocumentDetailViewModel extends StateViewModel {
    public final NotificationService settings;
    public final PostRequestFactory documentRepository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventFlow;

    public DocumentDetailViewModel(
        NotificationService settings,
        PostRequestFactory documentRepository
    ) {
        this.settings = settings;
        this.documentRepository = documentRepository;
        uiState = qa1.a(
            new UiState(false, true, null, null, null, 29));
        // This is the same object as uiState, typed as MutableStateFlow for observers.
        uiStateFlow = (MutableStateFlow) uiState;
        events = com.bumptech.glide.e_2.a(0, null, 7);
        // This is the same object as events, exposed under the MutableSharedFlow type.
        eventFlow = (MutableSharedFlow) events;
    }
}
