package app.binding;

import android.view.View;

import app.view.ViewProvider;

/**
 * Binding shared by row layouts with a root and eleven views, built by their adapters and screens
 * (program detail, notification, daily report and QIP quality-area rows). Each position is held
 * under the names its callers use.
 */
public final class ReportItemBinding implements ViewProvider {
    public final View rootView;

    public final View btnEvaluation, itemNotificationTvAction, itemReportDailyBtnAdd;
    public final View cbSelect, itemNotificationCard, itemReportDailyBtnRemove;
    public final View revImages, itemReportDailyCb;
    public final View tvCategory, itemReportDailyEdtBottle;
    public final View tvEvaluation, itemNotificationImvRead, itemReportDailyEdtNote;
    public final View tvExperience, itemNotificationTvMsg, itemReportDailyEdtWater;
    public final View tvHeader, itemNotificationTvName, detailContainer;
    public final View itemNotificationTvTime, itemReportDailyLlInput;
    public final View viewClick, itemNotificationView, itemReportImvAvatar, mediaRecycler;
    public final View itemReportSpnPortion;
    public final View viewFront, itemReportTvName;

    public ReportItemBinding(View rootView, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8,
            View v9, View v10, View v11) {
        this.rootView = rootView;
        btnEvaluation = itemNotificationTvAction = itemReportDailyBtnAdd = v1;
        cbSelect = itemNotificationCard = itemReportDailyBtnRemove = v2;
        revImages = itemReportDailyCb = v3;
        tvCategory = itemReportDailyEdtBottle = v4;
        tvEvaluation = itemNotificationImvRead = itemReportDailyEdtNote = v5;
        tvExperience = itemNotificationTvMsg = itemReportDailyEdtWater = v6;
        tvHeader = itemNotificationTvName = detailContainer = v7;
        itemNotificationTvTime = itemReportDailyLlInput = v8;
        viewClick = itemNotificationView = itemReportImvAvatar = mediaRecycler = v9;
        itemReportSpnPortion = v10;
        viewFront = itemReportTvName = v11;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public ReportItemBinding(View rootView, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8,
            View v9, View v10, View v11, int type) {
        this(rootView, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }

    public View getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
