package app.swipe;

/**
 * An adapter whose rows can be dragged; SwipeTouchCallback holds it as its listener.
 */
public interface DragAdapter {
}
