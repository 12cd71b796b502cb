package app.binding;

import android.view.View;

import app.view.ViewProvider;

/**
 * Binding shared by layouts with a root and eight views, built by their adapters and screens
 * (calendar event, casual booking day and library detail rows, the tag filter popup, the daily
 * info view). Each position is held under the names its callers use.
 */
public final class ItemBinding implements ViewProvider {
    public final View rootView;

    public final View notificationIcon, viewDailyDetailLlChild, chipGroupRooms;
    public final View dayLayout, viewDailyDetailLlHeader, chipGroupTags;
    public final View bookedView, viewDailyDetailLlInfo, btnApply;
    public final View dayOfMonthView, friCheckBox, viewDailyDetailSpnRoom;
    public final View dayOfWeekView, monCheckBox, viewDailyHsvHeader;
    public final View excursionView, thuCheckBox, viewDailyHsvInfo;
    public final View feeView, tueCheckBox, viewDailySvChild;
    public final View statusView, wedCheckBox, viewDailySvInfo;

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ItemBinding(View rootView, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8, int type) {
        this.rootView = rootView;
        notificationIcon = viewDailyDetailLlChild = chipGroupRooms = v1;
        dayLayout = viewDailyDetailLlHeader = chipGroupTags = v2;
        bookedView = viewDailyDetailLlInfo = btnApply = v3;
        dayOfMonthView = friCheckBox = viewDailyDetailSpnRoom = v4;
        dayOfWeekView = monCheckBox = viewDailyHsvHeader = v5;
        excursionView = thuCheckBox = viewDailyHsvInfo = v6;
        feeView = tueCheckBox = viewDailySvChild = v7;
        statusView = wedCheckBox = viewDailySvInfo = v8;
    }

    /** The people filter dialog's room and tag chip groups (its first and second views). */
    public final View getRoomChipGroup() {
        return notificationIcon;
    }

    public final View getTagChipGroup() {
        return dayLayout;
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
