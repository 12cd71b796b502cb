/*
 * Holds the avatar, name and checkbox of a staff row, read from a BarHorizontalBinding's second,
 * third and first view slots. It attaches a row click listener only when the adapter is in
 * selection mode.
 */
package app.staff;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.BarHorizontalBinding;

import synedor.ItemClickListener;

public final class StaffViewHolder extends RecyclerView.ViewHolder {
    public static final int STAFF_VIEW_TYPE = 0;
    public final CircularImageView avatar;
    public final CustomClickTextView nameView;
    public final CheckBox selectBox;

    public StaffViewHolder(StaffAdapter staffAdapter, BarHorizontalBinding barHorizontalBinding) {
        super(barHorizontalBinding.root());
        CircularImageView circularImageView = (CircularImageView) barHorizontalBinding.secondView;
        ub1.n("itemImvReflectionStaffAvatar", circularImageView);
        this.avatar = circularImageView;
        CustomClickTextView customClickTextView = (CustomClickTextView) barHorizontalBinding.thirdView;
        ub1.n("itemTvReflectionStaffName", customClickTextView);
        this.nameView = customClickTextView;
        CheckBox checkBox = (CheckBox) barHorizontalBinding.firstView;
        ub1.n("itemCbReflectionStaffSelect", checkBox);
        this.selectBox = checkBox;
        // Outside selection mode no click listener is set on the row here. The listener gets the
        // adapter and this holder.
        if (staffAdapter.isSelectionMode) {
            barHorizontalBinding.root().setOnClickListener(new ItemClickListener(1, staffAdapter, this));
        }
    }
}
