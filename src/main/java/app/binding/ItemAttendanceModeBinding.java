/*
 * Gives one class to several layouts that each have a root and seven child views, storing each
 * child by position under the field names different callers use. The constructor copies each
 * positional argument into every name in its group. It also maps the first five positions onto the
 * bottom bar's tab and action fields in a different order. inflate and inflateChecklist inflate a
 * layout detached and pass its children in a fixed order. getRoot, getContainer and getView all
 * return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding shared by layouts with a root and seven views: the timeline row (inflate), the checklist
 * row (inflateChecklist) and the rows and bars that their adapters build. Each position is held
 * under the names its callers use. The seventh position may hold a nested binding.
 */
public final class ItemAttendanceModeBinding implements ViewProvider {
    public final View rootView;

    public final View firstImage, extraView, itemAttendanceImvAvatar, itemCasualDetailTvName, checkBox,
            itemCheckListView, avatarImage, itemNappyTvHeader;
    public final View secondImage, secondaryView, itemAttendanceLl, itemCasualDetailTvRoom, headerCheckBox,
            itemChecklistEdt, cupImage, itemReportCvDetail;
    public final View thirdImage, contentLayout, itemAttendanceModeCb, itemCasualDetailTvTime, avatar,
            itemChecklistImvSign, infoLayout, itemReportImvAvatar;
    public final View leadingView, itemCasualTvStatus, itemLayout, itemChecklistSv, outcomeText, itemReportImvCream;
    public final View label, titleText, itemAttendanceModeName, headerLayout, itemChecklistSw, typeText,
            itemReportImvType;
    public final View container, valueText, itemAttendanceModeParent, itemCasualViewFront, nameText,
            itemChecklistTvName, itemReportTvName;
    /**
     * The seventh group is typed Object because the seventh argument may be a view or a nested
     * binding. Callers must cast it back to whatever was passed.
     */
    public final Object unreadView, headerText, itemAttendanceModeRoom, itemHomeBtnDelete, itemChecklistVSep,
            itemReportTvNappy;
    // The main screen's bottom bar (calendar, centre, clock, home, setting): its four tabs and the
    // centre action button.
    public final View firstTabButton, secondTabButton, thirdTabButton, fourthTabButton, actionButton;

    public ItemAttendanceModeBinding(View rootView, View first, View second, View third, View fourth, View fifth,
            View sixth, Object seventh) {
        this.rootView = rootView;
        // Each chained assignment gives every name in a group the same object. For example, after
        // inflate, firstImage, checkBox and avatarImage all point at item_timeline_imv_avatar.
        firstImage = extraView = itemAttendanceImvAvatar = itemCasualDetailTvName = checkBox = itemCheckListView
                = avatarImage = itemNappyTvHeader = first;
        secondImage = secondaryView = itemAttendanceLl = itemCasualDetailTvRoom = headerCheckBox = itemChecklistEdt
                = cupImage = itemReportCvDetail = second;
        thirdImage = contentLayout = itemAttendanceModeCb = itemCasualDetailTvTime = avatar = itemChecklistImvSign
                = infoLayout = itemReportImvAvatar = third;
        leadingView = itemCasualTvStatus = itemLayout = itemChecklistSv = outcomeText = itemReportImvCream = fourth;
        label = titleText = itemAttendanceModeName = headerLayout = itemChecklistSw = typeText = itemReportImvType
                = fifth;
        container = valueText = itemAttendanceModeParent = itemCasualViewFront = nameText = itemChecklistTvName
                = itemReportTvName = sixth;
        unreadView = headerText = itemAttendanceModeRoom = itemHomeBtnDelete = itemChecklistVSep = itemReportTvNappy
                = seventh;
        // The bar's order differs from the row order. The centre action button is the second
        // argument, and the four tabs are the first, third, fourth and fifth, so actionButton is
        // the same object as secondImage. The sixth and seventh positions have no bar name.
        firstTabButton = first;
        actionButton = second;
        secondTabButton = third;
        thirdTabButton = fourth;
        fourthTabButton = fifth;
    }

    // item_timeline: header and child rows of the home timeline use the same layout.
    public static ItemAttendanceModeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_timeline, parent, false);
        // The argument order decides every name. Here first is the avatar, second the cup, third
        // the info layout, fourth the outcome text, fifth the type text, sixth the name text and
        // seventh the header text. So nameText resolves to item_timeline_tv_name and headerText to
        // item_timeline_tv_header.
        return new ItemAttendanceModeBinding(root, ViewFinder.require(R.id.item_timeline_imv_avatar, root),
                ViewFinder.require(R.id.item_timeline_imv_cup, root), ViewFinder.require(R.id.item_timeline_ll_info, root),
                ViewFinder.require(R.id.item_timeline_tv_outcome, root), ViewFinder.require(R.id.item_timeline_tv_type, root),
                ViewFinder.require(R.id.item_timeline_tv_name, root), ViewFinder.require(R.id.item_timeline_tv_header, root));
    }

    // item_checklist: the row's root is also its first view, as MultiTypeAdapter builds it.
    public static ItemAttendanceModeBinding inflateChecklist(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_checklist, parent, false);
        // root is passed both as rootView and as the first view, so checkBox, itemCheckListView
        // and the other first-position names are the row root itself. The other six follow in the
        // order edt, imv_sign, sv, sw, tv_name, v_sep, matching itemChecklistEdt through
        // itemChecklistVSep.
        return new ItemAttendanceModeBinding(root, root, ViewFinder.require(R.id.item_checklist_edt, root),
                ViewFinder.require(R.id.item_checklist_imv_sign, root), ViewFinder.require(R.id.item_checklist_sv, root),
                ViewFinder.require(R.id.item_checklist_sw, root), ViewFinder.require(R.id.item_checklist_tv_name, root),
                ViewFinder.require(R.id.item_checklist_v_sep, root));
    }

    /**
     * getRoot, getContainer and getView all return rootView. None of them returns the first view,
     * even when inflateChecklist made that the same object.
     */
    public View getRoot() {
        return rootView;
    }

    public View getContainer() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
