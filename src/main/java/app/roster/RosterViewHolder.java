package app.roster;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * One roster row (item_roster): the staff picture and the texts of a room's teacher or a staff
 * shift. The binding holds the row's views in layout order.
 */
public final class RosterViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView picture;
    public final ConstraintLayout layoutRoster;
    public final CustomClickTextView header, lunch, rpName, shiftStaffFilter, shiftTiming, roomTeacher, shift;

    public RosterViewHolder(ToolbarBinding binding) {
        super(binding.rootView);
        picture = (CircularImageView) binding.itemCurriculumCbCheck;
        layoutRoster = (ConstraintLayout) binding.itemCurriculumHsAvatar;
        header = (CustomClickTextView) binding.itemCurriculumLayout;
        lunch = (CustomClickTextView) binding.itemCurriculumLlAvatar;
        rpName = (CustomClickTextView) binding.itemCurriculumPercent;
        shiftStaffFilter = (CustomClickTextView) binding.itemCurriculumRl;
        shiftTiming = (CustomClickTextView) binding.itemCurriculumTv;
        roomTeacher = (CustomClickTextView) binding.itemCurriculumTvPercent;
        shift = (CustomClickTextView) binding.itemCurriculumTvPost;
    }
}
