package app.callback;

/**
 * A deferred action that a view runs when its event happens, e.g. a search field's text being
 * submitted or cleared.
 */
public interface ActionCallback {
    void dispatch();
}
