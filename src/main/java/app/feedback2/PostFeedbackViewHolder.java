/*
 * Holds the four views of a post feedback row, taken from the binding slots in the order
 * ItemAdapter fills them.
 */
package app.feedback2;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.CentreInOutDialogBinding;

import com.google.android.gms.internal.ads.ub1;

public final class PostFeedbackViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView dateText;

    public final CustomTextView feedbackText;

    public final CircularImageView avatarImage;

    public final CustomTextView userNameText;

    public PostFeedbackViewHolder(CentreInOutDialogBinding binding) {
        // The binding root becomes itemView, the view RecyclerView lays out and recycles.
        super(binding.getRoot());

        // The slot mapping must match ItemAdapter: firstView is the avatar, secondView the date,
        // thirdView the feedback and fourthView the user name. A wrong slot throws
        // ClassCastException when the holder is created rather than at bind.
        CustomTextView tvUserName = (CustomTextView) binding.fourthView;
        ub1.n("itemPostFeedbackTxtUserName", tvUserName);
        this.userNameText = tvUserName;

        CustomTextView tvDate = (CustomTextView) binding.secondView;
        ub1.n("itemPostFeedbackTxtDate", tvDate);
        this.dateText = tvDate;

        CustomTextView tvFeedback = (CustomTextView) binding.thirdView;
        ub1.n("itemPostFeedbackTxtFeedback", tvFeedback);
        this.feedbackText = tvFeedback;

        CircularImageView imvUserAvatar = (CircularImageView) binding.firstView;
        ub1.n("itemPostFeedbackImvUserAvatar", imvUserAvatar);
        this.avatarImage = imvUserAvatar;
    }
}
