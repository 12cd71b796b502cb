package app.swipe;

/**
 * A row holder that can be dragged; SwipeTouchCallback resets its padding when a drag ends.
 */
public interface DragViewHolder {
}
