/*
 * Holds a screen's api context and media repository, and exposes the repository's sharedChannel,
 * read once in the constructor, as both flow and events.
 */
package app.sync;

import app.api.ApiContext;
import app.imageupload.MediaRepository;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ScreenState {

    public final MediaRepository repository;
    public final ApiContext api;
    public final MutableSharedFlow flow;
    // Another name of flow.
    public final MutableSharedFlow events;

    public ScreenState(ApiContext api, MediaRepository repository) {
        this.repository = repository;
        this.api = api;
        flow = repository.sharedChannel;
        events = flow;
    }


}
