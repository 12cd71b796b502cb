/*
 * Holds the views of a four-slot media grid. Each slot is a ConstraintLayout with an add image, a
 * thumbnail, a play icon and a play text; the first slot's fields have no suffix and the others
 * end in 1, 2 and 3. The root and a separate customGridMediaViewGrid field are both GridLayouts,
 * and getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding of the layout_custom_grid_media_view layout.
 */
public final class LayoutCustomGridMediaViewBinding implements ViewProvider {
    public final GridLayout rootView;
    /**
     * Slot index maps to suffix as 0 to none, 1 to 1, 2 to 2 and 3 to 3, so code that picks a slot
     * by position must treat the first one apart; for example slot 2's add image is
     * customGridMediaViewBtnAdd2, while slot 0's is customGridMediaViewBtnAdd.
     */
    public final RectangleImageView customGridMediaViewBtnAdd;
    public final RectangleImageView customGridMediaViewBtnAdd1;
    public final RectangleImageView customGridMediaViewBtnAdd2;
    public final RectangleImageView customGridMediaViewBtnAdd3;
    public final ImageView customGridMediaViewBtnPlay;
    public final ImageView customGridMediaViewBtnPlay1;
    public final ImageView customGridMediaViewBtnPlay2;
    public final ImageView customGridMediaViewBtnPlay3;
    public final ConstraintLayout customGridMediaViewCl;
    public final ConstraintLayout customGridMediaViewCl1;
    public final ConstraintLayout customGridMediaViewCl2;
    public final ConstraintLayout customGridMediaViewCl3;
    /**
     * Both this field and rootView are GridLayouts held separately; nothing here ties them
     * together, so code that adds or lays out slots has to use the one it means.
     */
    public final GridLayout customGridMediaViewGrid;
    public final RectangleImageView customGridMediaViewImvThumb;
    public final RectangleImageView customGridMediaViewImvThumb1;
    public final RectangleImageView customGridMediaViewImvThumb2;
    public final RectangleImageView customGridMediaViewImvThumb3;
    public final CustomClickTextView customGridMediaViewTvPlay;
    public final CustomClickTextView customGridMediaViewTvPlay1;
    public final CustomClickTextView customGridMediaViewTvPlay2;
    public final CustomClickTextView customGridMediaViewTvPlay3;

    /**
     * Parameters are grouped by kind rather than by slot: four add images, four play icons, four
     * slot layouts, the grid, four thumbnails, then four play texts. Neighbours in each group
     * share a type, so swapping two slots' arguments still compiles and silently moves a view into
     * the wrong slot.
     */
    public LayoutCustomGridMediaViewBinding(GridLayout rootView, RectangleImageView customGridMediaViewBtnAdd,
            RectangleImageView customGridMediaViewBtnAdd1, RectangleImageView customGridMediaViewBtnAdd2,
            RectangleImageView customGridMediaViewBtnAdd3, ImageView customGridMediaViewBtnPlay,
            ImageView customGridMediaViewBtnPlay1, ImageView customGridMediaViewBtnPlay2,
            ImageView customGridMediaViewBtnPlay3, ConstraintLayout customGridMediaViewCl,
            ConstraintLayout customGridMediaViewCl1, ConstraintLayout customGridMediaViewCl2,
            ConstraintLayout customGridMediaViewCl3, GridLayout customGridMediaViewGrid,
            RectangleImageView customGridMediaViewImvThumb, RectangleImageView customGridMediaViewImvThumb1,
            RectangleImageView customGridMediaViewImvThumb2, RectangleImageView customGridMediaViewImvThumb3,
            CustomClickTextView customGridMediaViewTvPlay, CustomClickTextView customGridMediaViewTvPlay1,
            CustomClickTextView customGridMediaViewTvPlay2, CustomClickTextView customGridMediaViewTvPlay3) {
        this.rootView = rootView;
        this.customGridMediaViewBtnAdd = customGridMediaViewBtnAdd;
        this.customGridMediaViewBtnAdd1 = customGridMediaViewBtnAdd1;
        this.customGridMediaViewBtnAdd2 = customGridMediaViewBtnAdd2;
        this.customGridMediaViewBtnAdd3 = customGridMediaViewBtnAdd3;
        this.customGridMediaViewBtnPlay = customGridMediaViewBtnPlay;
        this.customGridMediaViewBtnPlay1 = customGridMediaViewBtnPlay1;
        this.customGridMediaViewBtnPlay2 = customGridMediaViewBtnPlay2;
        this.customGridMediaViewBtnPlay3 = customGridMediaViewBtnPlay3;
        this.customGridMediaViewCl = customGridMediaViewCl;
        this.customGridMediaViewCl1 = customGridMediaViewCl1;
        this.customGridMediaViewCl2 = customGridMediaViewCl2;
        this.customGridMediaViewCl3 = customGridMediaViewCl3;
        this.customGridMediaViewGrid = customGridMediaViewGrid;
        this.customGridMediaViewImvThumb = customGridMediaViewImvThumb;
        this.customGridMediaViewImvThumb1 = customGridMediaViewImvThumb1;
        this.customGridMediaViewImvThumb2 = customGridMediaViewImvThumb2;
        this.customGridMediaViewImvThumb3 = customGridMediaViewImvThumb3;
        this.customGridMediaViewTvPlay = customGridMediaViewTvPlay;
        this.customGridMediaViewTvPlay1 = customGridMediaViewTvPlay1;
        this.customGridMediaViewTvPlay2 = customGridMediaViewTvPlay2;
        this.customGridMediaViewTvPlay3 = customGridMediaViewTvPlay3;
    }

    @Override
    public final View getView() {
        // The root is returned, so the whole grid is what a caller adds to a parent.
        return rootView;
    }
}
