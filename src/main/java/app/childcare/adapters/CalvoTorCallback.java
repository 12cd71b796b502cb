/*
 * A state observer for the details activity whose integer type picks one of two behaviours. With
 * type 0 a received list is stored as the activity's reports and used to fill the room spinner.
 * With any other type the list is sorted and put into a new ReportAdapter on the recycler view.
 * Results arrive through onGenericError, which hands the list to handleItems, and error resources
 * go to onErrorRes, where type 0 logs out on an invalid-user error.
 */
package app.childcare.adapters;

import android.widget.Spinner;

import androidx.appcompat.widget.v1_2;

import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;

import com.google.android.gms.internal.ads.ub1;

import app.res.StringRes;

import app.ui.helper.UiHelper;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding.ActivityDetailBinding;

import app.sort.SortSelector;

import app.sync.SortComparator;

import app.ui.common.StateObserver;

import syrovia.ReportAdapter;

public final class CalvoTorCallback extends StateObserver
{
    /**
     * Chooses the branch in every callback: 0 means reports for the room spinner, and any other
     * value means a sorted list for the recycler view.
     */
    public final int type;
    public final CalvoTorDetailsActivity activity;
    
    public CalvoTorCallback(final CalvoTorDetailsActivity calvoTorDetailsActivity, final int type) {
        super(calvoTorDetailsActivity);
        this.type = type;
        this.activity = calvoTorDetailsActivity;
    }
    
    @Override
    public final void onGenericError(final Object o) {
        // Both branches do the same thing, and the type is only checked again inside handleItems.
        switch (this.type) {
            case 0:
                this.handleItems((List) o);
                return;
            default:
                this.handleItems((List) o);
                return;
        }
    }
    
    @Override
    public final void onErrorRes(final int n) {
        switch (this.type) {
            case 0:
                // For type 0 any other error resource is dropped here rather than passed to the
                // parent observer.
                if (n == StringRes.invalid_user) {
                    this.activity.logout();
                }
                return;
            default:
                super.onErrorRes(n);
                return;
        }
    }
    
    public final void handleItems(final List list) {
        final CalvoTorDetailsActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // A null list leaves the earlier reports and spinner as they were.
                if (list != null) {
                    activity.reports = list;
                    final Spinner spinner = (Spinner) ((ActivityDetailBinding) activity.getBinding()).reportList.reportListSpnRoom;
                    ub1.n("reportListSpnRoom", spinner);
                    UiHelper.setupRoomSpinner(activity, spinner, list, -1, new v1_2(14, activity));
                }
                return;
            default: {
                // The parent observer sees the list first, and then CollectionsKt.sortWith
                // reorders that same list in place. A null or empty list skips sorting but still
                // gets a new adapter.
                super.onGenericError(list);
                final Collection collection = (Collection) list;
                if (collection != null && !collection.isEmpty()) {
                    final SortSelector selector = SortSelector.DEFAULT;
                    CollectionsKt.sortWith(list, new SortComparator(selector, 4));
                }
                activity.reportAdapter = new ReportAdapter(1, activity, list);
                final ActivityDetailBinding binding = (ActivityDetailBinding) activity.getBinding();
                final ReportAdapter reportAdapter = activity.reportAdapter;
                if (reportAdapter == null) {
                    ub1.c0("adapter");
                    throw null;
                }
                binding.recyclerView.setAdapter(reportAdapter);
                return;
            }
        }
    }
}
