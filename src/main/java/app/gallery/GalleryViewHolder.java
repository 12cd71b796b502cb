/*
 * Adapts a generic MultiLayoutBinding to a gallery item by casting its numbered view slots to the
 * play button, checkbox, thumbnail, name and size views. It then sends thumbnail clicks to a
 * listener tied to the GalleryDiaryAdapter. Each slot must hold the matching widget type, or
 * construction throws ClassCastException.
 */
package app.gallery;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.MultiLayoutBinding;
import app.board.MultiClickListener;

public final class GalleryViewHolder extends RecyclerView.ViewHolder
{
    public static final int VIEW_TYPE_DEFAULT = 0;
    public final ImageView playButton;
    public final RectangleImageView thumbnail;
    public final CheckBox checkBox;
    public final CustomClickTextView nameText;
    public final CustomClickTextView sizeText;
    
    public GalleryViewHolder(final GalleryDiaryAdapter galleryDiaryAdapter, final MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getView());
        final ImageView playButton = (ImageView)multiLayoutBinding.imageView;
        ub1.n("itemGalleryBtnPlay", (Object)playButton);
        this.playButton = playButton;
        final RectangleImageView thumbnail = (RectangleImageView)multiLayoutBinding.thirdView;
        ub1.n("itemGalleryImvThumb", (Object)thumbnail);
        this.thumbnail = thumbnail;
        final CheckBox checkBox = (CheckBox)multiLayoutBinding.secondView;
        ub1.n("itemGalleryCb", (Object)checkBox);
        this.checkBox = checkBox;
        final CustomClickTextView nameText = (CustomClickTextView)multiLayoutBinding.fourthView;
        ub1.n("itemGalleryTvName", (Object)nameText);
        this.nameText = nameText;
        final CustomClickTextView sizeText = (CustomClickTextView)multiLayoutBinding.fifthView;
        ub1.n("itemGalleryTvSize", (Object)sizeText);
        this.sizeText = sizeText;
        // The listener is built with code 21, the adapter and this holder. sizeText is then made
        // visible for every gallery item, whatever the layout default.
        this.thumbnail.setOnClickListener(new MultiClickListener(21, galleryDiaryAdapter, this));
        this.sizeText.setVisibility(0);
    }
}
