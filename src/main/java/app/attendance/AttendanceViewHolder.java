/*
 * Holds direct references to the views of one attendance row, taken from a ChildDetailMenuBinding,
 * so AttendanceAdapter.onBindViewHolder can set text, colours and visibility without searching the
 * view tree on each bind. The constructor copies thirteen views into final fields, then attaches
 * one shared click listener, built from this holder and the adapter, to six of them. Listeners are
 * attached once here, not per bind, so they stay in place as the holder is rebound to other rows.
 */
package app.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailMenuBinding;

/**
 * The binding's name layout and back layout are not copied into fields; every other binding view
 * the adapter touches is.
 */
public final class AttendanceViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The adapter rewrites this view's text and text colour on every bind, depending on whether
     * the child is active.
     */
    public final CustomClickTextView nameText;
    public final CustomClickTextView norroTiaTag;
    public final CircularImageView avatar;
    public final CustomTextView noteText;
    public final CustomClickTextView newEntryButton;
    public final CustomClickTextView notAttendingButton;
    public final CustomClickTextView changeRoomButton;
    public final CustomClickTextView revertChangesButton;
    /**
     * Background of the whole row; the adapter switches it between white, checked and attending
     * colours.
     */
    public final ConstraintLayout reportLayout;
    /**
     * Its selected state is set on every bind: false for active rows, and for inactive rows true
     * only when the staff type matches "admin".
     */
    public final RelativeLayout reportFrontLayout;
    /**
     * Plain View whose background resource the adapter swaps to show the status colour, or hides
     * for inactive children.
     */
    public final View statusIndicator;
    public final CustomTextView actionsText;
    public final CustomTextView pendingText;
    
    public AttendanceViewHolder(final AttendanceAdapter attendanceAdapter, final ChildDetailMenuBinding childDetailMenuBinding) {
        // The binding root becomes the item view, so RecyclerView measures and recycles the whole
        // FrameLayout row.
        super((FrameLayout)childDetailMenuBinding.root);
        final CustomClickTextView nameText = childDetailMenuBinding.itemAttendanceTvName;
        ub1.n("itemAttendanceTvName", (Object)nameText);
        this.nameText = nameText;
        final CustomClickTextView norroTiaTag = childDetailMenuBinding.itemAttendanceTvNorroTiaTag;
        ub1.n("itemAttendanceTvNorroTiaTag", (Object)norroTiaTag);
        this.norroTiaTag = norroTiaTag;
        final CircularImageView avatar = (CircularImageView)childDetailMenuBinding.itemAttendanceImvAvatar;
        ub1.n("itemAttendanceImvAvatar", (Object)avatar);
        this.avatar = avatar;
        final CustomTextView noteText = childDetailMenuBinding.childAttendanceTvNote;
        ub1.n("childAttendanceTvNote", (Object)noteText);
        this.noteText = noteText;
        final CustomClickTextView newEntryButton = childDetailMenuBinding.itemAttendanceBtnNewEntry;
        ub1.n("itemAttendanceBtnNewEntry", (Object)newEntryButton);
        this.newEntryButton = newEntryButton;
        final CustomClickTextView notAttendingButton = childDetailMenuBinding.itemAttendanceBtnNotAtt;
        ub1.n("itemAttendanceBtnNotAtt", (Object)notAttendingButton);
        this.notAttendingButton = notAttendingButton;
        final CustomClickTextView changeRoomButton = childDetailMenuBinding.itemAttendanceBtnChangeRoom;
        ub1.n("itemAttendanceBtnChangeRoom", (Object)changeRoomButton);
        this.changeRoomButton = changeRoomButton;
        final CustomClickTextView revertChangesButton = childDetailMenuBinding.itemAttendanceBtnRevertChanges;
        ub1.n("itemAttendanceBtnRevertChanges", (Object)revertChangesButton);
        this.revertChangesButton = revertChangesButton;
        final ConstraintLayout reportLayout = (ConstraintLayout)childDetailMenuBinding.itemAttendanceReportLl;
        ub1.n("itemAttendanceReportLl", (Object)reportLayout);
        this.reportLayout = reportLayout;
        final RelativeLayout reportFrontLayout = (RelativeLayout)childDetailMenuBinding.itemReportViewFront;
        ub1.n("itemReportViewFront", (Object)reportFrontLayout);
        this.reportFrontLayout = reportFrontLayout;
        final View statusIndicator = childDetailMenuBinding.itemAttendanceVIndicator;
        ub1.n("itemAttendanceVIndicator", (Object)statusIndicator);
        this.statusIndicator = statusIndicator;
        final CustomTextView actionsText = childDetailMenuBinding.itemAttendanceTvActions;
        ub1.n("itemAttendanceTvActions", (Object)actionsText);
        this.actionsText = actionsText;
        final CustomTextView pendingText = childDetailMenuBinding.childAttendanceTvPending;
        ub1.n("childAttendanceTvPending", (Object)pendingText);
        this.pendingText = pendingText;
        // One listener instance is shared by six views: the report layout, the note text and the
        // four action buttons. The name, avatar, tag, pending and actions views get no listener
        // here.
        final androidx.appcompat.widget.c_2 clickListener = new androidx.appcompat.widget.c_2(this, attendanceAdapter);
        this.reportLayout.setOnClickListener(clickListener);
        this.notAttendingButton.setOnClickListener(clickListener);
        this.noteText.setOnClickListener(clickListener);
        this.changeRoomButton.setOnClickListener(clickListener);
        this.newEntryButton.setOnClickListener(clickListener);
        this.revertChangesButton.setOnClickListener(clickListener);
    }
}
