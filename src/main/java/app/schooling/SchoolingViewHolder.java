/*
 * Holds the thumbnail, title and second text of a schooling row from a three-slot binding, and
 * wires the row click once at creation.
 */
package app.schooling;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import app.binding.BarHorizontalBinding;

import app.medications.ItemClickListener;

import app.ui.adapter.MultiTypeAdapter;

import com.google.android.gms.internal.ads.ub1;

public final class SchoolingViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public static final int DEFAULT_TYPE = 0;

    public final CustomTextView titleText;

    public final CustomTextView viewText;

    public final RectangleImageView thumbnailImage;

    public SchoolingViewHolder(MultiTypeAdapter adapter, BarHorizontalBinding binding) {
        super(binding.getRoot());

        CustomTextView textTitle = (CustomTextView) binding.secondView;
        ub1.n("itemSchoolingTvTitle", textTitle);
        this.titleText = textTitle;

        CustomTextView textView = (CustomTextView) binding.thirdView;
        ub1.n("itemSchoolingTvView", textView);
        this.viewText = textView;

        RectangleImageView imvThumbnail = (RectangleImageView) binding.firstView;
        ub1.n("itemSchoolingImv", imvThumbnail);
        this.thumbnailImage = imvThumbnail;
        // The ratio is set once here, so every row built by this holder sizes its thumbnail the
        // same way.
        thumbnailImage.ratio = 0.562f;

        // The click listener gets the adapter and this holder when the holder is created, not on
        // each bind, so recycling does not add more listeners.
        binding.getRoot().setOnClickListener(new ItemClickListener(20, adapter, this));
    }
}
