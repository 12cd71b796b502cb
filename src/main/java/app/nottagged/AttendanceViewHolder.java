/*
 * Keeps four views of an attendance row from a CentreInOutDialogBinding: name, avatar, not-tagged
 * layout and header. Each one is passed to ub1.n under its binding field name before it is stored,
 * and no listeners are attached here.
 */
package app.nottagged;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.CentreInOutDialogBinding;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {

    public final CircularImageView avatarView;
    public final CustomTextView headerView;
    public final LinearLayout notTaggedLayout;
    public final CustomClickTextView nameView;

    /**
     * Each cast throws ClassCastException if the binding field holds another view type, so the row
     * layout must use exactly these view classes.
     */
    public AttendanceViewHolder(CentreInOutDialogBinding sBinding) {
        super(sBinding.getRoot());

        CustomClickTextView tvName = (CustomClickTextView) sBinding.itemAttendanceTvName;
        ub1.n("itemAttendanceTvName", tvName);
        nameView = tvName;

        CircularImageView imvAvatar = (CircularImageView) sBinding.itemAttendanceImvAvatar;
        ub1.n("itemAttendanceImvAvatar", imvAvatar);
        avatarView = imvAvatar;

        LinearLayout llNotTagged = (LinearLayout) sBinding.itemNotTaggedLl;
        ub1.n("itemNotTaggedLl", llNotTagged);
        notTaggedLayout = llNotTagged;

        CustomTextView tvHeader = (CustomTextView) sBinding.itemNotTaggedTvHeader;
        ub1.n("itemNotTaggedTvHeader", tvHeader);
        headerView = tvHeader;
    }
}
