package app.media2;

import app.api.ApiService;

public final class MediaWrapper extends com.bumptech.glide.d_2 {
    /**
     * The ApiService passed in at construction, kept as this object's delegate.
     */
    public final ApiService delegate;

    public MediaWrapper(ApiService delegate) {
        this.delegate = delegate;
    }
}
