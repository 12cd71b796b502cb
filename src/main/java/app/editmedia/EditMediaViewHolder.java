/*
 * Holds the five views of one edit-media row for EditMediaAdapter, which fills them in
 * onBindViewHolder and attaches the preview touch listener to them.
 */
package app.editmedia;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import app.binding.MultiLayoutBinding;
import app.board.MultiClickListener;
import app.swipe.DragViewHolder;

import com.google.android.gms.internal.ads.ub1;

public final class EditMediaViewHolder extends RecyclerView.ViewHolder implements DragViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Shown only on media rows, and it is the view that receives the touch listener.
     */
    public final RectangleImageView previewImage;

    public final RectangleImageView addButton;

    public final ImageView removeButton;

    public final ImageView playIcon;

    public final CustomClickTextView nameText;

    public final EditMediaAdapter adapter;

    /**
     * Each binding slot is cast to the view type the row layout gives it. The slot order is set by
     * the MultiLayoutBinding call in EditMediaAdapter.onCreateViewHolder, so the two must change
     * together.
     */
    public EditMediaViewHolder(EditMediaAdapter editMediaAdapter, MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getConstraintLayout());
        this.adapter = editMediaAdapter;
        // thirdView holds the preview, imageView the add tile, secondView the remove button,
        // fourthView the play icon and fifthView the name.
        RectangleImageView rectangleImageView = (RectangleImageView) multiLayoutBinding.thirdView;
        ub1.n("itemEditMediaImvPreview", rectangleImageView);
        this.previewImage = rectangleImageView;
        RectangleImageView rectangleImageView2 = (RectangleImageView) multiLayoutBinding.imageView;
        ub1.n("itemEditMediaBtnAdd", rectangleImageView2);
        this.addButton = rectangleImageView2;
        ImageView imageView = (ImageView) multiLayoutBinding.secondView;
        ub1.n("itemEditMediaBtnRemove", imageView);
        this.removeButton = imageView;
        ImageView imageView2 = (ImageView) multiLayoutBinding.fourthView;
        ub1.n("itemEditMediaPlay", imageView2);
        this.playIcon = imageView2;
        CustomClickTextView customClickTextView = (CustomClickTextView) multiLayoutBinding.fifthView;
        ub1.n("itemEditMediaTvName", customClickTextView);
        this.nameText = customClickTextView;
        // The add tile reports an action with no item to the adapter's listener. The remove
        // listener also receives this holder.
        rectangleImageView2.setOnClickListener(v -> editMediaAdapter.adapterListener.onItemAction(0, v, null));
        imageView.setOnClickListener(new MultiClickListener(18, this, editMediaAdapter));
    }
}
