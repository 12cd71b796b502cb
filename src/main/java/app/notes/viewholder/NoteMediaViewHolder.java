/*
 * Holds the thumbnail and play button views of one note media row, read from a ChildItemBinding,
 * and sends thumbnail clicks to the adapter through an ItemClickListener.
 */
package app.notes.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.RectangleImageView;

import app.norrotia.ui.MultiViewAdapter;

import app.binding.ChildItemBinding;

import app.medications.ItemClickListener;

import com.google.android.gms.internal.ads.ub1;

public final class NoteMediaViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public static final int TYPE_DEFAULT = 0;

    public final RectangleImageView thumbView;
    public final ImageView playButton;

    public NoteMediaViewHolder(MultiViewAdapter multiViewAdapter, ChildItemBinding childItemBinding) {
        super(childItemBinding.getRoot());
        // Each binding field is cast before it is checked and stored, so a layout using another
        // view class throws ClassCastException here.
        RectangleImageView rectangleImageView = (RectangleImageView) childItemBinding.itemNoteMediaImvThumb;
        ub1.n("itemNoteMediaImvThumb", rectangleImageView);
        this.thumbView = rectangleImageView;
        ImageView imageView = (ImageView) childItemBinding.itemNoteMediaBtnPlay;
        ub1.n("itemNoteMediaBtnPlay", imageView);
        this.playButton = imageView;
        // Only the thumbnail gets a listener here, built from the constant 9, the adapter and this
        // holder; the play button is only stored.
        rectangleImageView.setOnClickListener(new ItemClickListener(9, multiViewAdapter, this));
    }
}
