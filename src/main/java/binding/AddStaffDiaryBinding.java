/*
 * Holds the add-staff-diary screen's views under a LinearLayout root. They form a title input,
 * start and end time inputs, a note input, a type spinner, a staff list with its label, a media
 * group with its image, label and clear button, and a disclaimer text. The constructor only stores
 * each view it is given and does no lookup or null check. getView returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding of the activity_add_staff_diary layout.
 */
public final class AddStaffDiaryBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * Clear button of the media group, alongside the image, container and label that follow.
     */
    public final CustomImageButton dalveLixAddBtnClearMedia;
    public final RectangleImageView dalveLixAddImvMedia;
    /**
     * RelativeLayout that holds the media image and its clear button.
     */
    public final RelativeLayout dalveLixAddLlMedia;
    /**
     * RecyclerView of staff; its adapter is set elsewhere.
     */
    public final RecyclerView dalveLixAddRvStaff;
    /**
     * Spinner whose entries and selection are handled elsewhere.
     */
    public final Spinner dalveLixAddSpnType;
    public final CustomTextView dalveLixAddTvDisclaimer;
    /**
     * End time input, paired with dalveLixAddTvStartTime.
     */
    public final CustomEditText dalveLixAddTvEndTime;
    public final CustomTextView dalveLixAddTvMedia;
    public final CustomEditText dalveLixAddTvNote;
    public final CustomTextView dalveLixAddTvStaff;
    /**
     * Start time input, paired with dalveLixAddTvEndTime.
     */
    public final CustomEditText dalveLixAddTvStartTime;
    public final CustomEditText dalveLixAddTvTitle;

    /**
     * Takes the views in field order, root first, so callers must pass the same-typed inputs in
     * exactly this order.
     */
    public AddStaffDiaryBinding(LinearLayout rootView, CustomImageButton dalveLixAddBtnClearMedia,
            RectangleImageView dalveLixAddImvMedia, RelativeLayout dalveLixAddLlMedia,
            RecyclerView dalveLixAddRvStaff, Spinner dalveLixAddSpnType,
            CustomTextView dalveLixAddTvDisclaimer, CustomEditText dalveLixAddTvEndTime,
            CustomTextView dalveLixAddTvMedia, CustomEditText dalveLixAddTvNote,
            CustomTextView dalveLixAddTvStaff, CustomEditText dalveLixAddTvStartTime,
            CustomEditText dalveLixAddTvTitle) {
        this.rootView = rootView;
        this.dalveLixAddBtnClearMedia = dalveLixAddBtnClearMedia;
        this.dalveLixAddImvMedia = dalveLixAddImvMedia;
        this.dalveLixAddLlMedia = dalveLixAddLlMedia;
        this.dalveLixAddRvStaff = dalveLixAddRvStaff;
        this.dalveLixAddSpnType = dalveLixAddSpnType;
        this.dalveLixAddTvDisclaimer = dalveLixAddTvDisclaimer;
        this.dalveLixAddTvEndTime = dalveLixAddTvEndTime;
        this.dalveLixAddTvMedia = dalveLixAddTvMedia;
        this.dalveLixAddTvNote = dalveLixAddTvNote;
        this.dalveLixAddTvStaff = dalveLixAddTvStaff;
        this.dalveLixAddTvStartTime = dalveLixAddTvStartTime;
        this.dalveLixAddTvTitle = dalveLixAddTvTitle;
    }

    @Override
    public final View getView() {
        // The same root view that the constructor received.
        return rootView;
    }
}
