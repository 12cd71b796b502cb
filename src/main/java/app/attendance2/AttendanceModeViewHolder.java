/*
 * Holds the views of one attendance row, taken from the binding that
 * AttendanceModeAdapter.onCreateViewHolder builds, and sets the row's click listener once at
 * creation. The adapter's onBindViewHolder then writes name, room, sign line and avatar into the
 * stored fields on every bind.
 */
package app.attendance2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.medications.ItemClickListener;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

public final class AttendanceModeViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;
    /**
     * Given 0 in the static block below, the same value as STABLE.
     */
    public static final int VIEW_TYPE;

    public final CustomClickTextView nameView;

    public final CustomClickTextView parentView;

    public final CircularImageView avatarView;

    public final CustomClickTextView roomView;

    public final CheckBox checkBox;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * Each needed binding field is cast to its widget type and kept in a field, so binding a row
     * needs no view lookups.
     */
    public AttendanceModeViewHolder(AttendanceModeAdapter adapter, ItemAttendanceModeBinding binding) {
        super(binding.getRoot());
        View root = binding.getRoot();

        CustomClickTextView nameTv = (CustomClickTextView) binding.itemAttendanceModeName;
        ub1.n("itemAttendanceModeName", nameTv);
        this.nameView = nameTv;

        CustomClickTextView parentTv = (CustomClickTextView) binding.itemAttendanceModeParent;
        ub1.n("itemAttendanceModeParent", parentTv);
        this.parentView = parentTv;

        ConstraintLayout cons = (ConstraintLayout) binding.itemAttendanceLl;
        ub1.n("itemAttendanceLl", cons);

        CircularImageView imvAvatar = (CircularImageView) binding.itemAttendanceImvAvatar;
        ub1.n("itemAttendanceImvAvatar", imvAvatar);
        this.avatarView = imvAvatar;

        CustomClickTextView roomTv = (CustomClickTextView) binding.itemAttendanceModeRoom;
        ub1.n("itemAttendanceModeRoom", roomTv);
        this.roomView = roomTv;

        CheckBox cb = (CheckBox) binding.itemAttendanceModeCb;
        ub1.n("itemAttendanceModeCb", cb);
        this.checkBox = cb;

        // Set once here rather than on each bind, so a recycled holder keeps the same listener;
        // the listener is built with the adapter and this holder.
        root.setOnClickListener(new ItemClickListener(5, adapter, this));
    }
}
