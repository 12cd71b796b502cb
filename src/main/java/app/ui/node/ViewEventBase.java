package app.ui.node;

/**
 * Base of the handlers that input events are delivered to.
 */
public abstract class ViewEventBase {
}
