/*
 * Holds the three views of one media tile (thumbnail, play button and play label), taken from the
 * item's binding so DocumentMediaAdapter can fill them without further lookups. The whole tile is
 * made clickable once, at creation, through a MultiClickListener that is given the adapter and
 * this holder.
 */
package app.document.detail;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SquareImageView;

import app.binding.BarHorizontalBinding;
import app.board.MultiClickListener;

import com.google.android.gms.internal.ads.ub1;

public final class DocumentMediaViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView playText;
    public final ImageView playButton;
    public final SquareImageView thumbnail;
    /**
     * View type value for media tiles.
     */
    public static final int TYPE_MEDIA = 0;

    public DocumentMediaViewHolder(DocumentMediaAdapter documentMediaAdapter, BarHorizontalBinding itemDocumentDetailMediasBinding) {
        super((FrameLayout) itemDocumentDetailMediasBinding.rootView);
        SquareImageView squareImageView = (SquareImageView) itemDocumentDetailMediasBinding.itemDocumentDetailMediaImvThumb;
        ub1.n("itemDocumentDetailMediaImvThumb", squareImageView);
        this.thumbnail = squareImageView;
        ImageView imageView = (ImageView) itemDocumentDetailMediasBinding.itemDocumentDetailMediaBtnPlay;
        ub1.n("itemDocumentDetailMediaBtnPlay", imageView);
        this.playButton = imageView;
        CustomClickTextView customClickTextView = (CustomClickTextView) itemDocumentDetailMediasBinding.itemDocumentDetailMediaTvPlay;
        ub1.n("itemDocumentDetailMediaTvPlay", customClickTextView);
        this.playText = customClickTextView;
        // Registered on the root view rather than the play button, so a tap anywhere on the tile
        // reaches the listener.
        this.itemView.setOnClickListener(new MultiClickListener(16, documentMediaAdapter, this));
    }
}
