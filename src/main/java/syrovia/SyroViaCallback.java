/*
 * Watches the report data state for SyroViaActivity, with the mode choosing what a delivered list
 * is used for. In mode 0 the list is stored on activity.nappyItems and fills the room spinner, and
 * an invalid_user error logs the user out. In any other mode the list is first passed to the base
 * handler, then wrapped in a new mode 0 ReportAdapter that is set on the activity's recycler view
 * before loading is hidden. onGenericError casts its argument to a ReportModel list and passes it
 * to populate.
 */
package syrovia;

import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.nappydetails.SyroViaActivity;

import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ActivityDetailBinding;

import resources.StringRes;

import java.util.List;

import app.ui.helper.UiHelper;

public final class SyroViaCallback extends StateObserver {
    public final int mode;

    public final SyroViaActivity activity;

    public SyroViaCallback(SyroViaActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        // Both branches store the same activity; the mode stays the only difference in behaviour.
        switch (mode) {
            case 1:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onErrorRes(int resId) {
        switch (mode) {
            case 0:
                // In mode 0 only invalid_user triggers an action; any other error resource is
                // dropped without reaching the base handler.
                if (resId == StringRes.invalid_user) {
                    activity.logout();
                }
                break;
            default:
                super.onErrorRes(resId);
        }
    }

    @Override
    public final void onGenericError(Object obj) {
        switch (mode) {
            case 0:
                // The unchecked cast throws ClassCastException for a non-list value, while null
                // passes through to populate.
                List<ReportModel> list = (List<ReportModel>) obj;
                populate(list);
                break;
            default:
                List<ReportModel> list2 = (List<ReportModel>) obj;
                populate(list2);
        }
    }

    public final void populate(List<ReportModel> items) {
        switch (mode) {
            case 0:
                // A null list leaves nappyItems and the spinner unchanged.
                if (items == null) {
                    int position = SyroViaActivity.defaultPosition;
                    activity.getClass();
                } else {
                    activity.nappyItems = items;
                    Spinner spinner = (Spinner) ((ActivityDetailBinding) activity.getBinding()).reportList.reportListSpnRoom;
                    ub1.n("reportListSpnRoom", spinner);
                    // The spinner is filled from the same list that was just stored on the
                    // activity, so both stay in step.
                    UiHelper.setupRoomSpinner(activity, spinner, (List) items, -1, new v1_2(8, activity));
                }
                break;
            default:
                super.onGenericError(items);

                // Mode 0 of ReportAdapter gives nappy detail rows with delete buttons; the
                // activity must implement ItemActionListener for the adapter constructor's cast.
                activity.nappyAdapter = new ReportAdapter(0, activity, items);
                ActivityDetailBinding binding = (ActivityDetailBinding) activity.getBinding();
                ReportAdapter reportAdapter = activity.nappyAdapter;
                if (reportAdapter != null) {
                    binding.recyclerView.setAdapter(reportAdapter);
                    // Loading is hidden only after the adapter is attached, so the list is in
                    // place when the indicator goes away.
                    activity.hideLoading();
                } else {
                    ub1.c0("adapter");
                    throw null;
                }
        }
    }
}
