package meeting;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A staff row (item_staff_meeting_staff): the person's picture, first name and surname, in the
 * binding's first, second and third views.
 */
public final class StaffViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView profileImageView;
    public final CustomTextView firstNameView;
    public final CustomTextView lastNameView;

    public StaffViewHolder(BarHorizontalBinding binding) {
        super(binding.getView());
        this.profileImageView = (CircularImageView) binding.firstView;
        this.firstNameView = (CustomTextView) binding.secondView;
        this.lastNameView = (CustomTextView) binding.thirdView;
    }
}
