/*
 * Click handler for a report row's signature area. It forwards the click to the adapter's
 * item-action listener with the row position, the signature layout root and the report.
 */
package app.attendance.upcoming;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.domain.model.ReportModel;

import app.listeners.ItemActionListener;
import app.ui.common.BaseAdapter2;

import com.google.android.gms.internal.ads.ub1;

public final class ReportItemClickListener implements View.OnClickListener {
    public final UpcomingDaysAdapter adapter;
    public final ReportModel report;
    public final UpcomingDaysViewHolder holder;
    public final int position;


    public ReportItemClickListener(UpcomingDaysAdapter upcomingDaysAdapter, ReportModel reportModel, UpcomingDaysViewHolder upcomingDaysViewHolder, int position) {
        this.adapter = upcomingDaysAdapter;
        this.report = reportModel;
        this.holder = upcomingDaysViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BaseAdapter2 baseAdapter2 = this.adapter;
        ub1.o("this$0", baseAdapter2);
        ReportModel reportModel = this.report;
        ub1.o("$report", reportModel);
        UpcomingDaysViewHolder upcomingDaysViewHolder = this.holder;
        ub1.o("$holder", upcomingDaysViewHolder);
        ItemActionListener itemActionListener = baseAdapter2.adapterListener;
        // With no listener set, the click is ignored. The view passed on is the holder's signature
        // root, not the clicked view. The position is the one captured when the listener was made,
        // not re-read from the holder.
        if (itemActionListener != null) {
            LinearLayout root = (LinearLayout) upcomingDaysViewHolder.signatureBinding.getRoot();
            ub1.n("getRoot(...)", root);
            itemActionListener.onItemAction(this.position, root, reportModel);
        }
    }
}
