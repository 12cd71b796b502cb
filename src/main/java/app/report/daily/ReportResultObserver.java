/*
 * Handles results for the daily info screen, with the type given at construction choosing how the
 * payload is read: 0 as a LoadingState list, 1 as a ChildDetailModel, anything else as an Integer
 * status. The list result refreshes or rebuilds the fragment's DailyReportAdapter, the child
 * detail shows its user's notice in a dialog, and the status shows a recorded message and may
 * reload. Each branch casts obj to its own type, so a mismatched payload throws
 * ClassCastException.
 */
package app.report.daily;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.attendance2.DismissClickListener;
import app.binding.BarHorizontalBinding;
import app.report.state.LoadingState;
import app.ui.common.StateObserver;
import au.com.dortelio.domain.model.ChildDetailModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

import java.util.List;

public final class ReportResultObserver extends StateObserver {
    public final int type;
    public final DailyInfoFragment fragment;

    public ReportResultObserver(DailyInfoFragment dailyInfoFragment, int i) {
        super(dailyInfoFragment);
        this.type = i;
        this.fragment = dailyInfoFragment;
    }

    @Override
    public void onGenericError(Object obj) {
        DailyInfoFragment dailyInfoFragment = this.fragment;
        switch (this.type) {
            case 0:
                LoadingState loadingState = (LoadingState) obj;
                // The base handling runs first, before the null check, even for a null state.
                super.onGenericError(loadingState);
                if (loadingState != null) {
                    dailyInfoFragment.getSwipeRefreshLayout().setRefreshing(false);
                    boolean isUpdate = loadingState.isUpdate;
                    List items = loadingState.items;
                    // An update reuses the existing adapter; if there is none the branch ends by
                    // throwing instead of building one.
                    if (isUpdate) {
                        DailyReportAdapter dailyReportAdapter = dailyInfoFragment.adapter;
                        if (dailyReportAdapter == null) {
                            ub1.c0("adapter");
                            throw null;
                        }
                        dailyReportAdapter.setItems(items);
                        dailyReportAdapter.notifyDataSetChanged();
                    } else {
                        BaseActivity baseActivity = dailyInfoFragment.getBaseActivity();
                        // A new adapter takes its report type from the spinner's selected item
                        // text, so that text must match a type string the adapter checks.
                        String obj2 = dailyInfoFragment.getPortionSpinner().getSelectedItem().toString();
                        dailyInfoFragment.adapter = new DailyReportAdapter(baseActivity, items, obj2, dailyInfoFragment);
                        SwipeListView listView = dailyInfoFragment.getListView();
                        listView.setAdapter(dailyInfoFragment.adapter);
                    }
                }

                break;
            case 1:
                ChildDetailModel childDetailModel = (ChildDetailModel) obj;

                super.onGenericError(childDetailModel);
                String str = null;
                UserModel userModel;
                String str2 = null;
                if (childDetailModel != null && (userModel = childDetailModel.user) != null) {
                    str2 = userModel.notice;
                }
                // The dialog appears only for a non-empty notice and cannot be cancelled, so the
                // close button dismisses it.
                if (!(str2 == null || str2.length() == 0)) {
                    int defaultPosition = DailyInfoFragment.DEFAULT_POSITION;
                    BaseActivity baseActivity2 = dailyInfoFragment.getBaseActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity2);
                    BarHorizontalBinding binding = BarHorizontalBinding.inflate(LayoutInflater.from(dailyInfoFragment.getBaseActivity()));
                    builder.setCancelable(false);
                    builder.setView(binding.getRoot());
                    TextView messageView = (CustomTextView) binding.messageText;
                    if (childDetailModel != null) {
                        UserModel userModel2 = childDetailModel.user;
                        if (userModel2 != null) {
                            str = userModel2.notice;
                        }
                    }
                    messageView.setText(str);
                    AlertDialog create = builder.create();
                    ((CustomClickTextView) binding.closeButton).setOnClickListener(new DismissClickListener(create, 10));
                    create.show();
                }
                break;
            default:
                Integer num = (Integer) obj;

                if (num != null) {
                    dailyInfoFragment.showErrorRes(StringRes.msg_daily_info_recorded);
                    // Status 2 reloads with loadData(true) and skips the base call; null or any
                    // other status ends in the base call with null.
                    if (num.intValue() == 2) {
                        dailyInfoFragment.loadData(true);
                        break;
                    }
                }
                super.onGenericError(null);
                break;
        }
    }
}
