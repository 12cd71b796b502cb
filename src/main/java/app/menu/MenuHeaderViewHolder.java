/*
 * Holds the header-row views of the expandable menu and flips the collapse arrow when the group is
 * toggled. The constructor reads the fields from ChildChecklistBinding. MenuAdapter fills the
 * text, colors and staff strip on bind, and sets the arrow there from the expanded state.
 */
package app.menu;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import app.binding.ChildChecklistBinding;

import com.google.android.gms.internal.ads.ub1;

import expandable.ParentViewHolder;

import res.DrawableRes;

public final class MenuHeaderViewHolder extends ParentViewHolder {

    public final CustomTextView headerText;
    public final CustomTextView ratioChildText;
    public final CustomTextView staffReqText;
    public final CustomImageButton collapseButton;
    public final LinearLayout headerRatioLayout;
    /**
     * Scroll view around headerRatioLayout; only room headers show it.
     */
    public final HorizontalScrollView headerRatioScroll;

    public MenuHeaderViewHolder(ChildChecklistBinding checklistBinding) {
        super(checklistBinding.getRoot());
        ub1.n("getRoot(...)", checklistBinding.getRoot());

        CustomTextView tvHeader = checklistBinding.tvHeader;
        ub1.n("itemMenuTvHeader", tvHeader);
        this.headerText = tvHeader;
        CustomTextView tvRatioChild = (CustomTextView) checklistBinding.tvRatioChild;
        ub1.n("itemMenuTvRatioChild", tvRatioChild);
        this.ratioChildText = tvRatioChild;
        CustomTextView tvStaffReq = (CustomTextView) checklistBinding.tvStaffReq;
        ub1.n("itemMenuTvStaffReq", tvStaffReq);
        this.staffReqText = tvStaffReq;
        CustomImageButton btnCollapse = (CustomImageButton) checklistBinding.btnCollapse;
        ub1.n("itemMenuBtnCollapse", btnCollapse);
        this.collapseButton = btnCollapse;
        LinearLayout headerRatioHlStaff = (LinearLayout) checklistBinding.headerRatioHlStaff;
        ub1.n("itemMenuHeaderRatioHlStaff", headerRatioHlStaff);
        this.headerRatioLayout = headerRatioHlStaff;
        HorizontalScrollView headerRatioHsStaff = (HorizontalScrollView) checklistBinding.headerRatioHsStaff;
        ub1.n("itemMenuHeaderRatioHsStaff", headerRatioHsStaff);
        this.headerRatioScroll = headerRatioHsStaff;
    }

    @Override
    public final void onExpansionToggled(boolean isCollapsed) {
        int iconRes = isCollapsed ? DrawableRes.ic_menu_arrow_right : DrawableRes.ic_arrow_down;
        this.collapseButton.setImageResource(iconRes);
    }
}
