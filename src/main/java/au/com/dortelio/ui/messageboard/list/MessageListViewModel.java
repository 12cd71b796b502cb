/*
 * Holds the event streams for a message-board list screen: three shared flows for messages, likes
 * and comments, each stored under two field names that point to one object. It also keeps four
 * injected request helpers. All three flows come from e_2.a with identical arguments, so they are
 * configured alike.
 */
package au.com.dortelio.ui.messageboard.list;

import com.bumptech.glide.e_2;

import app.sync.ApiClientHolder;
import app.sync.PostDetailRequestFactory;
import app.sync.RosterRequestFactory;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class MessageListViewModel extends StateViewModel {
    public final ApiContext dataSource;
    public final MutableSharedFlow likesFlow;
    public final MutableSharedFlow likesState;
    public final ApiClientHolder preferences;
    public final RosterRequestFactory repository;
    public final PostDetailRequestFactory settings;
    public final MutableSharedFlow commentsFlow;

    public final MutableSharedFlow commentsState;
    public final MutableSharedFlow messagesFlow;
    public final MutableSharedFlow messagesState;

    public MessageListViewModel(ApiContext dataSource, ApiClientHolder preferences, RosterRequestFactory rosterRequestFactory, PostDetailRequestFactory postDetailRequestFactory) {
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.repository = rosterRequestFactory;
        this.settings = postDetailRequestFactory;
        // messagesFlow and messagesState are the same instance, so anything emitted through one
        // reaches collectors of the other; giving each its own e_2.a call would split them.
        MutableSharedFlow dataStreamFactory = e_2.a(0, null, 7);
        this.messagesFlow = dataStreamFactory;
        this.messagesState = dataStreamFactory;
        MutableSharedFlow dataStreamFactory2 = e_2.a(0, null, 7);
        this.likesFlow = dataStreamFactory2;
        this.likesState = dataStreamFactory2;
        MutableSharedFlow dataStreamFactory3 = e_2.a(0, null, 7);
        this.commentsFlow = dataStreamFactory3;
        this.commentsState = dataStreamFactory3;
    }
}
