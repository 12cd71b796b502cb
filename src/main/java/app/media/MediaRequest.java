package app.media;

/**
 * A request for a piece of media, as a RequestHolder keeps it.
 */
public interface MediaRequest {
}
