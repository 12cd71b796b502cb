/*
 * Keeps the PrivateNoteRepository that PrivateNoteActivity queries in loadNotes, along with an
 * event stream that the activity observes with ResultObserver.
 */
package au.com.dortelio.ui.privatenotes.list;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import notes.PrivateNoteRepository;

import app.ui.common.StateViewModel;

public final class PrivateNoteViewModel extends StateViewModel {

    public final MutableSharedFlow events;
    public final MutableSharedFlow eventStream;

    public final PrivateNoteRepository repository;

    public PrivateNoteViewModel(PrivateNoteRepository privateNoteRepository) {
        this.repository = privateNoteRepository;
        this.events = e_2.a(
            0,
            null,
            7
        );
        // eventStream refers to the same object as events, not a separate stream.
        this.eventStream = events;
    }
}
