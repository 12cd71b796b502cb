/*
 * Wraps one MediaRequest in a final field that the constructor sets once.
 */
package app.media;

public final class RequestHolder {
    public final MediaRequest delegate;

    public RequestHolder(MediaRequest delegate) {
        this.delegate = delegate;
    }
}
