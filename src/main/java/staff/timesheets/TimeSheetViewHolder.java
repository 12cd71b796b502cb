/*
 * Holds one time sheet row's views, taken from a ToolbarBinding and cast to their real types, and
 * wires the select control to the adapter's item click handling when the holder is built.
 */
package staff.timesheets;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import app.medications.ItemClickListener;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * One row of the staff time sheets (item_staff_time_sheet), its views in the layout's order. The
 * admin's check control opens the row's options menu.
 */
public final class TimeSheetViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    public final CircularImageView avatarView;
    public final ImageView selectChildView;
    public final CustomClickTextView inOutView;
    public final CustomClickTextView nameView;
    public final CustomTextView noteView;
    public final CustomClickTextView notesView;
    public final CustomClickTextView rosterForView;
    public final CustomClickTextView rosterHoursView;
    public final CustomClickTextView totalHoursView;

    public TimeSheetViewHolder(StaffTimeSheetAdapter adapter, ToolbarBinding binding) {
        super(binding.rootView);
        // Fields are matched to the binding by position in layout order, not by name; a cast that
        // doesn't fit the inflated view throws ClassCastException when the row is created.
        avatarView = (CircularImageView) binding.itemCurriculumCbCheck;
        selectChildView = (ImageView) binding.itemCurriculumHsAvatar;
        inOutView = (CustomClickTextView) binding.itemCurriculumLayout;
        nameView = (CustomClickTextView) binding.itemCurriculumLlAvatar;
        noteView = (CustomTextView) binding.itemCurriculumPercent;
        notesView = (CustomClickTextView) binding.itemCurriculumRl;
        rosterForView = (CustomClickTextView) binding.itemCurriculumTv;
        rosterHoursView = (CustomClickTextView) binding.itemCurriculumTvPercent;
        totalHoursView = (CustomClickTextView) binding.itemCurriculumTvPost;
        // The listener is set once per holder with the adapter and the holder itself, so rebinding
        // the row to another time sheet keeps the same listener; 28 is the kind it passes.
        selectChildView.setOnClickListener(new ItemClickListener(28, adapter, this));
    }
}
