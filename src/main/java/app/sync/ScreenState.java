package app.sync;

import app.api.ApiContext;
import app.imageupload.MediaRepository;
import hq.f0_2;

/**
 * flow is read from repository.sharedChannel once, in the constructor. A later reassignment of
 * that field is not seen here.
 */
public final class ScreenState {

    public final MediaRepository repository;
    public final ApiContext api;
    public final f0_2 flow;

    public ScreenState(ApiContext api, MediaRepository repository) {
        this.repository = repository;
        this.api = api;
        flow = repository.sharedChannel;
    }


}
