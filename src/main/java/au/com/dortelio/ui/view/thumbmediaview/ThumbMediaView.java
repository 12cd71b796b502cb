/*
 * Lays out thumbnails of a comma-separated URL list in rows of COLUMNS cells, each cell an image
 * with a play icon and a label over it. setMedia rebuilds every row and numbers the non-empty URLs
 * from zero. createThumb builds each cell, tags its image with the URL and asks
 * Navigator.loadMedia to fill it. A cell gets tap handling only if itemClick was set when it was
 * built. The three-argument setMedia turns a single tap into an ACTION_VIEW intent for the tagged
 * URL.
 */
package au.com.dortelio.ui.view.thumbmediaview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ui.MediaItemClickListener;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.RectangleImageView;

import navigation.Navigator;

/**
 * Square thumbnails of a comma-separated media list, three to a row. A single tap reports the
 * item's position through onItemAction, a double tap reports onItemClick.
 */
public final class ThumbMediaView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Cells per row. setMedia starts a new row whenever position is a multiple of this.
     */
    public static final int COLUMNS = 3;

    /**
     * setMedia assigns this before building cells. Taps read it at the moment they happen.
     */
    public MediaItemClickListener itemClick;

    public ThumbMediaView(Context context) {
        this(context, null);
    }

    public ThumbMediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    /**
     * The thumbs' click listener does nothing: it only keeps them clickable, so they receive the
     * touch stream their gesture detectors read.
     */
    public static void onMediaClick(View view) {
    }

    public final MediaItemClickListener getItemClick() {
        return itemClick;
    }

    /**
     * Without a listener: when openOnTap is set, a tap opens that item's URL in the app that
     * handles it.
     */
    public final void setMedia(Context context, String mediaUrl, boolean openOnTap) {
        // When openOnTap is false the listener is null, so the thumbs get no gesture handling at
        // all. Double taps do nothing in either case.
        setMedia(mediaUrl, !openOnTap ? null : new MediaItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            @Override
            public void onItemAction(int position, View view, Object item) {
                // view is the thumb, whose tag createThumb set to its URL string.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag())));
            }
        });
    }

    /**
     * Replaces the thumbnails. Empty segments are skipped.
     */
    public final void setMedia(String mediaUrl, MediaItemClickListener itemClick) {
        this.itemClick = itemClick;
        // Clears earlier rows so that repeated calls don't stack lists.
        removeAllViews();
        LinearLayout row = null;
        // Counts only non-empty URLs, so "a,,b" gives a position 0 and b position 1.
        int position = 0;
        for (String url : mediaUrl.split(",")) {
            if (url.isEmpty()) {
                continue;
            }
            // With five URLs, rows start at positions 0 and 3, and the second row holds two cells.
            if (position % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Zero width with weight 1 makes the cells share their row equally.
            row.addView(createThumb(url, position), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            position++;
        }
        // The last row keeps its cells the same width as the full rows.
        if (row != null && position % COLUMNS != 0) {
            // With five URLs, 5 % 3 = 2 cells remain. A weight sum of 3 gives each of them a third
            // of the width instead of half.
            row.setWeightSum(COLUMNS);
        }
    }

    public final View createThumb(String url, int position) {
        Context context = getContext();
        FrameLayout cell = new FrameLayout(context);
        RectangleImageView thumb = new RectangleImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The open-on-tap listener reads this tag back as the URL.
        thumb.setTag(url);
        cell.addView(thumb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        cell.addView(play, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView playText = new TextView(context);
        cell.addView(playText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        Navigator.loadMedia(context, url, 2, R.drawable.imv_placeholder_square, thumb, play, playText);
        if (itemClick != null) {
            GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    itemClick.onItemClick(thumb);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // position is the value captured when the cell was built, its index among the
                    // non-empty URLs.
                    itemClick.onItemAction(position, thumb, null);
                    return true;
                }
            });
            // See onMediaClick for why an empty listener is set.
            thumb.setOnClickListener(ThumbMediaView::onMediaClick);
            thumb.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        }
        return cell;
    }
}
