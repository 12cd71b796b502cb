/*
 * Holds the views of one media row taken from a binding: an image, a play button and a play label,
 * each cast to its concrete view type.
 */
package app.qip;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.medications.ItemClickListener;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public static final int viewType;
    public final RectangleImageView mediaImage;
    public final ImageView playButton;
    public final CustomClickTextView playLabel;

    static {
        viewType = 0;
    }

    public MediaItemViewHolder(MultiTypeAdapter adapter, CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        mediaImage = (RectangleImageView)binding.itemQipMediaImv;
        playButton = (ImageView)binding.itemQipBtnPlay;
        playLabel = (CustomClickTextView)binding.itemQipTvPlay;
        // Clicks on the image go back to the adapter with this holder attached; the play button
        // and label get no listener in this constructor.
        mediaImage.setOnClickListener(new ItemClickListener(15, adapter, this));
    }
}
