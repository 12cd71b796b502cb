package au.com.dortelio.ui.board.addcard;

import com.bumptech.glide.e_2;

import app.sync.ChildRequestFactory;
import app.sync.NotificationService;
import app.sync.RemoteRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.api.BaseRequest;
import app.api.EmptyRequest;
import app.api.ObjectRequest;
import app.ui.common.StateViewModel;
import au.com.dortelio.domain.model.UserModel;
import java.util.List;

/**
 * Holds the add-card screen's injected services and three event streams. Each public stream is the
 * same object as its underscored field.
 */
public final class AddCardViewModel extends StateViewModel {

    public final RemoteRequests repository;
    public final NotificationService preferences;
    public final ChildRequestFactory session;
    public final MutableSharedFlow sessionUpdates;

    public final MutableSharedFlow _cardEvents = e_2.a(0, null, 7);
    public final MutableSharedFlow _uploadEvents = e_2.a(0, null, 7);
    public final MutableSharedFlow _errorEvents = e_2.a(0, null, 7);

    public final MutableSharedFlow cardEvents = _cardEvents;

    public final MutableSharedFlow uploadEvents = _uploadEvents;

    public final MutableSharedFlow errorEvents = _errorEvents;

    // The board's staff and the results of adding, deleting and editing a card; each keeps its
    // last value for the screen that observes it after the request ends.
    public final MutableSharedFlow<List<UserModel>> staffState = e_2.a(1, null, 4);
    public final MutableSharedFlow<Boolean> cardState = e_2.a(1, null, 4);
    public final MutableSharedFlow<Boolean> deleteState = e_2.a(1, null, 4);
    public final MutableSharedFlow<Boolean> updateState = e_2.a(1, null, 4);

    // Cards are added and edited through the same requests.
    public final BoardCardRepository boardRepository;
    public final BoardCardRepository cardRepository;

    public AddCardViewModel(RemoteRequests repository, NotificationService preferences, ChildRequestFactory session) {
        this.repository = repository;
        this.preferences = preferences;
        this.session = session;
        // Read once at construction, so this field keeps the stream that session.updates held at
        // that moment.
        this.sessionUpdates = session.updates;
        this.boardRepository = this.cardRepository = new BoardCardRepository(repository.source, preferences, session);
    }

    // The requests emit EmptyRequest as they start, then whether the card was kept (a Boolean) or
    // the failure.
    public final void onCardEdited(BaseRequest result) {
        if (!(result instanceof EmptyRequest)) updateState.tryEmit(result instanceof ObjectRequest && Boolean.TRUE.equals(((ObjectRequest) result).payload));
    }

    public final void onCardSubmitted(BaseRequest result) {
        if (!(result instanceof EmptyRequest)) cardState.tryEmit(result instanceof ObjectRequest && Boolean.TRUE.equals(((ObjectRequest) result).payload));
    }
}
