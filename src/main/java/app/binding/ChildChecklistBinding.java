package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;

import views.ViewFinder;

/**
 * Binding shared by layouts with a root and six views: the checklist rows (inflate) and the rows
 * that their adapters and screens build. Each position is held under the names its callers use.
 * The names read as texts are null where the layout has another view in that position.
 */
public final class ChildChecklistBinding {
    public final View rootView;

    public final View btnCollapse, avatarImage, headerView, itemChecklistImvCheck, itemElteRexTvDate, imvThumb;
    public final View headerRatioHlStaff, detailLayout, itemChecklistImvWarming, typeText, itemElteRexTvIssue,
            tvLikes;
    public final View headerRatioHsStaff, bottleEditText, itemChecklistLl, container, itemElteRexTvPriority,
            tvStatus;
    public final View avatarView, labelText, itemElteRexTvStaff, tvTitle;
    public final CustomTextView tvHeader, itemChecklistTvDue;
    public final View tvRatioChild, checkView, itemChecklistTvTime, nameText, itemElteRexTvStatus;
    public final View tvStaffReq, itemChecklistTvType, nameView;
    public final CustomTextView detailText, tvDes;

    public ChildChecklistBinding(View rootView, View first, View second, View third, View fourth, View fifth,
            View sixth) {
        this.rootView = rootView;
        btnCollapse = avatarImage = headerView = itemChecklistImvCheck = itemElteRexTvDate = imvThumb = first;
        headerRatioHlStaff = detailLayout = itemChecklistImvWarming = typeText = itemElteRexTvIssue = tvLikes = second;
        headerRatioHsStaff = bottleEditText = itemChecklistLl = container = itemElteRexTvPriority = tvStatus = third;
        avatarView = labelText = itemElteRexTvStaff = tvTitle = fourth;
        tvHeader = itemChecklistTvDue = text(fourth);
        tvRatioChild = checkView = itemChecklistTvTime = nameText = itemElteRexTvStatus = fifth;
        tvStaffReq = itemChecklistTvType = nameView = sixth;
        detailText = tvDes = text(sixth);
    }

    private static CustomTextView text(View view) {
        return view instanceof CustomTextView ? (CustomTextView) view : null;
    }

    // item_checklist_type: a checklist entry with its state icons, due date, time and type.
    public static ChildChecklistBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_checklist_type, parent, false);
        return new ChildChecklistBinding(root, ViewFinder.require(R.id.item_checklist_imv_check, root),
                ViewFinder.require(R.id.item_checklist_imv_warming, root), ViewFinder.require(R.id.item_checklist_ll, root),
                ViewFinder.require(R.id.item_checklist_tv_due, root), ViewFinder.require(R.id.item_checklist_tv_time, root),
                ViewFinder.require(R.id.item_checklist_tv_type, root));
    }

    /** The sleep report row's drop-down button (its second view). */
    public final View getActionBtn() {
        return detailLayout;
    }

    public View getRoot() {
        return rootView;
    }

    public View getLikesRoot() {
        return rootView;
    }
}
