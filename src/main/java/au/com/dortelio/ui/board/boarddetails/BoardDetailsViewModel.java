/*
 * Holds the request factories and service the board details screen uses, plus its state, event and
 * error flows; uiState starts from UiState(false, true, null, null, null, 29), and events and
 * errors are built by one call with identical arguments.
 */
package au.com.dortelio.ui.board.boarddetails;

import com.google.android.gms.internal.ads.qa1;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;
import app.sync.PostDetailRequestFactory;

import app.ui.common.StateViewModel;

public final class BoardDetailsViewModel extends StateViewModel {

    public final ApiContext repository;
    public final PostDetailRequestFactory boardRepository;
    public final CommunityService useCase;
    public final PostDetailRequestFactory detailsRepository;
    // The board's lists are updated through the board repository.
    public final PostDetailRequestFactory boardListRepository;
    /**
     * _uiState, uiState and mutableState name one flow object, so a value set through any of them
     * reaches observers of all three; _events, events and mutableEvents, and the three error
     * fields, share objects the same way.
     */
    public final MutableStateFlow _uiState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableSharedFlow _events = com.bumptech.glide.e_2.a(0, null, 7);
    public final MutableSharedFlow _errors = com.bumptech.glide.e_2.a(0, null, 7);

    public final MutableStateFlow uiState = _uiState;

    public final MutableSharedFlow events = _events;
    public final MutableSharedFlow errors = _errors;

    // The names the collectors use for the same flows.
    public final MutableStateFlow<Object> mutableState = _uiState;
    public final MutableSharedFlow<Object> mutableEvents = _events;
    public final MutableSharedFlow<Object> mutableErrors = _errors;

    public BoardDetailsViewModel(ApiContext repository, PostDetailRequestFactory boardRepository, CommunityService useCase2, PostDetailRequestFactory detailsRepository) {
        super();

        this.repository = repository;
        this.boardRepository = boardRepository;
        this.useCase = useCase2;
        this.detailsRepository = detailsRepository;
        this.boardListRepository = boardRepository;
    }

}
