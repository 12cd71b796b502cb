/*
 * Adds a whole-view click to `ItemActionListener`. `MediaGestureListener` calls it on double taps
 * and calls `onItemAction` on single taps.
 */
package app.media.ui;

import android.view.View;

import app.listeners.ItemActionListener;

public interface MediaItemClickListener extends ItemActionListener {
    void onItemClick(final View view);
}
