// Stands in for the board view library's drop callback (obfuscated in the build): whether drags
// are on, and whether an item may be dropped in a column.
package caltevio;

import android.view.View;

public interface DragStateListener {
    boolean isDragEnabled();

    boolean canDropItem(View dragItem, long column);
}
