package app.report.nappychanges;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ChildDetailModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import app.binding.CentreInOutDialogBinding;

import app.ui.adapter.MultiTypeAdapter;

import app.ui.common.StateObserver;

import app.attendance2.DismissClickListener;

import app.res.AppColors;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import views.ViewFinder;


import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * One observer class serves three streams, chosen by type: 0 receives the row list, 1 a Boolean
 * saved flag, and any other value a ChildDetailModel that opens the detail dialog.
 */
public final class NappyChangeObserver extends StateObserver {
    public final int type;
    public final NappyChangesFragment fragment;

    public NappyChangeObserver(NappyChangesFragment nappyChangesFragment, int i) {
        super(nappyChangesFragment);
        this.type = i;
        // Every branch stores the same fragment. Only type decides what onGenericError does.
        if (i != 1) {
            if (i != 2) {
                this.fragment = nappyChangesFragment;
                return;
            } else {
                this.fragment = nappyChangesFragment;
                return;
            }
        }
        this.fragment = nappyChangesFragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        int i = this.type;
        NappyChangesFragment nappyChangesFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                super.onGenericError(list);
                // The refresh spinner is stopped before the list is replaced.
                nappyChangesFragment.getRefreshLayout().setRefreshing(false);
                // A new adapter is built for every list delivered and stored on the fragment.
                // NappyMenuItemListener reads fragment.adapter, so it always sees the latest one.
                nappyChangesFragment.adapter = new MultiTypeAdapter(nappyChangesFragment.getBaseActivity(), nappyChangesFragment, list, 19);
                nappyChangesFragment.getRecyclerView().setAdapter(nappyChangesFragment.adapter);
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                super.onGenericError(bool);
                if (ub1.b(bool, Boolean.TRUE)) {
                    nappyChangesFragment.showErrorRes(StringRes.msg_nappy_changes_recorded);
                }
                break;
            default:
                super.onGenericError((ChildDetailModel) obj);
                // A null model opens no dialog.
                if (obj != null) {
                    ChildDetailModel user = (ChildDetailModel) obj;
                    int i2 = NappyChangesFragment.NO_FLAGS;
                    nappyChangesFragment.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(nappyChangesFragment.getBaseActivity());
                    View inflate = LayoutInflater.from(nappyChangesFragment.getBaseActivity()).inflate(LayoutRes.dialog_nappy_change, null, false);
                    // The required views are looked up one by one. i3 holds the id of the last one
                    // tried, so a missing view is named in the exception below.
                    int i3 = IdRes.dialog_nappy_change_btn_ok;
                    CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChild(i3, inflate);
                    if (customClickTextView != null) {
                        i3 = IdRes.dialog_nappy_change_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(i3, inflate);
                        if (recyclerView != null) {
                            CustomTextView customTextView = (CustomTextView) ViewFinder.findChild(IdRes.dialog_nappy_change_tv_empty, inflate);
                            if (customTextView != null) {
                                CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChild(IdRes.lb_title, inflate);
                                if (customTextView2 != null) {
                                    // The dialog layout is bound through CentreInOutDialogBinding,
                                    // so its root must be a LinearLayout.
                                    CentreInOutDialogBinding centreInOutDialogBinding = new CentreInOutDialogBinding((LinearLayout) inflate, customClickTextView, recyclerView, customTextView, customTextView2);
                                    List list2 = user.details;
                                    // With null or empty details the empty label shows instead of
                                    // the list (visibility 0 is VISIBLE, 8 is GONE).
                                    if (list2 == null || list2.isEmpty()) {
                                        customTextView.setVisibility(0);
                                        recyclerView.setVisibility(8);
                                    } else {
                                        customTextView.setVisibility(8);
                                        recyclerView.setVisibility(0);
                                        BaseActivity activity = nappyChangesFragment.getBaseActivity();
                                        int i4 = AppColors.screen_bg;
                                        LinearLayoutManager linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(1, false);
                                        recyclerView.setHasFixedSize(true);
                                        recyclerView.setLayoutManager(linearLayoutManagerWrapper);
                                        // The divider is only added when the colour id is
                                        // positive.
                                        if (i4 > 0) {
                                            MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(activity, null, linearLayoutManagerWrapper.getOrientation());
                                            materialDividerItemDecoration.setDividerColor(ContextCompat.getColor(activity, i4));
                                            materialDividerItemDecoration.setLastItemDecorated(false);
                                            recyclerView.addItemDecoration(materialDividerItemDecoration);
                                        }
                                        recyclerView.setAdapter(new app.ui.recycler.MultiTypeAdapter(12, list2));
                                    }
                                    builder.setView(centreInOutDialogBinding.getRoot());
                                    AlertDialog alertDialogCreate = builder.create();
                                    // The dismiss listener is attached after create() so it holds
                                    // the dialog actually being shown.
                                    customClickTextView.setOnClickListener(new DismissClickListener(alertDialogCreate, 11));
                                    alertDialogCreate.show();
                                    break;
                                } else {
                                    i3 = IdRes.lb_title;
                                }
                            } else {
                                i3 = IdRes.dialog_nappy_change_tv_empty;
                            }
                        }
                    }
                    // Reached only when a required view is absent. The resource name of that
                    // view's id is put in the message.
                    String resourceName = inflate.getResources().getResourceName(i3);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                break;
        }
    }
}
