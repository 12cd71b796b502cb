// Stands in for the board view library's drag-item listener (obfuscated in the build): told when
// a drag starts, moves an item, is cancelled or ends.
package caltevio;

public interface ItemDragListener {
    void onDragStarted(int itemPosition);

    void onItemChanged(int newItemPosition);

    void onDragCancelled();

    void onDragEnded();
}
