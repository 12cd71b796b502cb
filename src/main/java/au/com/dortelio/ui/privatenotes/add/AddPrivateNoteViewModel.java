/*
 * Holds the repository used to send a note and exposes two streams to AddPrivateNoteActivity:
 * state, which is the repository's own uploadState object, and eventStream, for events.
 */
package au.com.dortelio.ui.privatenotes.add;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.ReflectionJsonBuilder;

import app.ui.common.StateViewModel;

public final class AddPrivateNoteViewModel extends StateViewModel {

    public final MutableSharedFlow state;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventStream;

    public final ReflectionJsonBuilder repository;

    public AddPrivateNoteViewModel(ReflectionJsonBuilder addPrivateNoteRepository) {
        this.repository = addPrivateNoteRepository;
        this.state = addPrivateNoteRepository.uploadState;
        this.events = e_2.a(0, null, 7);
        // eventStream and events are the same object, and the activity observes it under the
        // eventStream name.
        this.eventStream = events;
    }
}
