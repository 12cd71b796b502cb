package au.com.dortelio.ui.board.addcard;

import com.bumptech.glide.e_2;

import app.sync.ChildRequestFactory;
import app.sync.NotificationService;
import app.sync.RemoteRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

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

    public AddCardViewModel(RemoteRequests repository, NotificationService preferences, ChildRequestFactory session) {
        this.repository = repository;
        this.preferences = preferences;
        this.session = session;
        // Read once at construction, so this field keeps the stream that session.updates held at
        // that moment.
        this.sessionUpdates = session.updates;
    }
}
