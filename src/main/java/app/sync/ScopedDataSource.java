/*
 * A StateViewModel that only holds a MediaRepository and an ApiContext in public final fields for
 * its users to reach, adding no behaviour of its own.
 */
package app.sync;

import app.imageupload.MediaRepository;
import app.ui.common.StateViewModel;
import app.api.ApiContext;

public final class ScopedDataSource extends StateViewModel {
    public final MediaRepository request;
    public final ApiContext repository;

    public ScopedDataSource(ApiContext apiContext, MediaRepository mediaRepository) {
        this.request = mediaRepository;
        this.repository = apiContext;
    }
}
