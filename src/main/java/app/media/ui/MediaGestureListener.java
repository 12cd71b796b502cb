/*
 * Turns gestures on a media view into calls on its owner's listener. A confirmed single tap
 * becomes `onItemAction(position, view, null)` and a double tap becomes `onItemClick(view)`. Each
 * constructor pairs one owner type with one mode, so the casts in the callbacks match. Both
 * callbacks return true, marking the gesture as handled.
 */
package app.media.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.ui.view.RectangleImageView;
import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

import app.listeners.ItemActionListener;

import com.google.android.gms.internal.ads.ub1;

public final class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: pager adapter, 1: grid media view, otherwise: thumb media view
    public final int mode;
    /**
     * Holds a `MediaPagerAdapter` in mode 0, a `CustomGridMediaView` in mode 1 and a
     * `ThumbMediaView` in mode 2. It is typed `Object`, so only the constructor pairing keeps the
     * casts valid.
     */
    public final Object owner;
    /**
     * The index passed back through `onItemAction`, such as a pager page number.
     */
    public final int position;
    public final View view;

    public MediaGestureListener(final CustomGridMediaView owner, final View view, final int position) {
        this.mode = 1;
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                ub1.o("e", motionEvent);
                // Only the grid mode checks for a missing listener. Even without one, the double
                // tap is still reported as handled.
                final MediaItemClickListener mediaListener = ((CustomGridMediaView)this.owner).mediaListener;
                if (mediaListener != null) {
                    mediaListener.onItemClick(this.view);
                }
                return true;
            }
            case 0: {
                ub1.o("e", motionEvent);
                ((MediaPagerAdapter)this.owner).itemClick.onItemClick(this.view);
                return true;
            }
            default: {
                ub1.o("e", motionEvent);
                ((ThumbMediaView)this.owner).getItemClick().onItemClick(this.view);
                return true;
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                ub1.o("e", motionEvent);
                final ItemActionListener mediaListener = ((CustomGridMediaView)this.owner).mediaListener;
                if (mediaListener != null) {
                    mediaListener.onItemAction(this.position, this.view, null);
                }
                return true;
            }
            case 0: {
                ub1.o("e", motionEvent);
                ((MediaPagerAdapter)this.owner).itemClick.onItemAction(this.position, this.view, null);
                return true;
            }
            default: {
                ub1.o("e", motionEvent);
                ((ThumbMediaView)this.owner).getItemClick().onItemAction(this.position, this.view, null);
                return true;
            }
        }
    }

    /**
     * Mode 2 has no case of its own and is handled by the `default` branches.
     */
    public MediaGestureListener(final ThumbMediaView owner, final RectangleImageView view, final int position) {
        this.mode = 2;
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    public MediaGestureListener(final MediaPagerAdapter owner, final ImageView view, final int position) {
        this.mode = 0;
        this.owner = owner;
        this.view = view;
        this.position = position;
    }
}
