/*
 * Holds the views of one collage grid row, a thumbnail, a play button and a checkbox, and sends
 * thumbnail taps and checkbox changes to the owning adapter together with this holder.
 */
package app.collage;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;
import app.board.MultiClickListener;
import app.ui.adapter.MultiTypeAdapter;

import au.com.dortelio.ui.view.RectangleImageView;

import checklist.CheckedChangeHandler;

import com.google.android.gms.internal.ads.ub1;

public final class MediaFragment extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public static final int TYPE_ITEM = 0;
    // The row's initial state, as the check handler reads it.
    public static final int initialState = 0;
    public final RectangleImageView thumbnail;
    public final ImageView playButton;
    public final CheckBox checkBox;

    /**
     * Each view is taken from the binding once and kept in a final field; the adapter later fills
     * them through these fields.
     */
    public MediaFragment(MultiTypeAdapter adapter, BarHorizontalBinding binding) {
        super(binding.getRoot());

        RectangleImageView rectangleImageView = (RectangleImageView) binding.itemCollageImvThumb;
        ub1.n("itemCollageImvThumb", rectangleImageView);
        thumbnail = rectangleImageView;

        ImageView imageView = (ImageView) binding.itemCollageBtnPlay;
        ub1.n("itemCollageBtnPlay", imageView);
        playButton = imageView;

        CheckBox checkBox = (CheckBox) binding.itemCollageCb;
        ub1.n("itemCollageCb", checkBox);
        this.checkBox = checkBox;

        // Passing this holder lets the listeners locate the row that was tapped or checked.
        thumbnail.setOnClickListener(new MultiClickListener(13, adapter, this));
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(adapter, this, 1));
    }

}
