/*
 * Passes the ApiService to BaseDataSource and keeps its own reference to it as delegate.
 */
package app.media2;

import app.api.ApiService;

public final class MediaWrapper extends BaseDataSource {
    public final ApiService delegate;

    public MediaWrapper(ApiService delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
