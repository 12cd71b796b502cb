package app.ui.helper;

/**
 * A source of scroll input that a handler listens to.
 */
public interface ScrollSource {
}
