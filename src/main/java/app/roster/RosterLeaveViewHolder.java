/*
 * Holds the name, avatar and day views of one leave row, taken from a binding once when the holder
 * is built so that later binds need not search the view tree.
 */
package app.roster;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BarHorizontalBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class RosterLeaveViewHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView leaveName;
    public final CircularImageView leaveAvatar;
    public final CustomClickTextView leaveDay;

    public RosterLeaveViewHolder(BarHorizontalBinding binding) {
        // The binding's root layout becomes the item view; each field is cast and passed to ub1.n
        // with its name before being stored.
        super(binding.getRootLayout());
        CustomClickTextView leaveName = (CustomClickTextView) binding.itemRosterLeaveName;
        ub1.n("itemRosterLeaveName", leaveName);
        this.leaveName = leaveName;

        CircularImageView leaveAvatar = (CircularImageView) binding.itemRosterLeaveAvatar;
        ub1.n("itemRosterLeaveAvatar", leaveAvatar);
        this.leaveAvatar = leaveAvatar;

        CustomClickTextView leaveDay = (CustomClickTextView) binding.itemRosterLeaveDay;
        ub1.n("itemRosterLeaveDay", leaveDay);
        this.leaveDay = leaveDay;
    }

}
