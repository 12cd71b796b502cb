/*
 * Holds the header text and container layout of a timeline group row, and keeps the header's
 * trailing arrow in step with expansion.
 */
package app.home;

import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ItemAttendanceModeBinding;

import expandable.ParentViewHolder;

import res.DrawableRes;

public final class TimelineHeaderViewHolder extends ParentViewHolder {

    public final CustomTextView header;
    public final LinearLayout layout;

    public TimelineHeaderViewHolder(ItemAttendanceModeBinding itemAttendanceModeBinding) {
        super(itemAttendanceModeBinding.getRoot());
        ub1.n("getRoot(...)", itemAttendanceModeBinding.getRoot());
        // The container is kept so the adapter can hide it on group rows.
        LinearLayout linearLayout = (LinearLayout) itemAttendanceModeBinding.infoLayout;
        ub1.n("itemTimelineInfoLl", linearLayout);
        this.layout = linearLayout;
        CustomTextView customTextView = (CustomTextView) itemAttendanceModeBinding.headerText;
        ub1.n("itemTimelineInfoTvHeader", customTextView);
        this.header = customTextView;
    }

    @Override
    public final void onExpansionToggled(boolean z) {
        int i;
        if (this.expanded) {
            i = DrawableRes.ic_expand_less;
        } else {
            i = DrawableRes.ic_expand_more;
        }
        this.header.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }
}
