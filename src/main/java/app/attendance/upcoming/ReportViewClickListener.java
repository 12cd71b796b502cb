/*
 * Handles clicks on attendance rows in one of two modes fixed at construction. Mode 0 passes the
 * click to the adapter's item-action listener. Any other mode toggles the row's selected flag,
 * clearing the report the adapter last remembered in reportModel when a different one is selected.
 */
package app.attendance.upcoming;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.ReportModel;

import app.listeners.ItemActionListener;

import com.google.android.gms.internal.ads.ub1;

public final class ReportViewClickListener implements View.OnClickListener {

    public final UpcomingDaysViewHolder holder;
    public final UpcomingDaysAdapter adapter;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UpcomingDaysAdapter adapteRV = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (mode) {
            case 0:
                ub1.o("this$0", viewHolder);
                ub1.o("this$1", adapteRV);
                // The position is re-read from the holder on every click, and a negative value
                // makes the click a no-op.
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    Object obj = adapteRV.items.get(viewHolder.getBindingAdapterPosition());
                    ub1.n("get(...)", obj);
                    ReportModel reportModel = (ReportModel) obj;
                    ItemActionListener itemActionListener = adapteRV.adapterListener;
                    ub1.l(itemActionListener);
                    ub1.l(view);
                    // The clicked view itself is passed on, unlike the signature-area listener,
                    // which passes the signature root instead.
                    itemActionListener.onItemAction(viewHolder.getBindingAdapterPosition(), view, reportModel);
                    return;
                }
                return;
            default:
                ub1.o("this$0", viewHolder);
                ub1.o("this$1", adapteRV);
                if (viewHolder.getBindingAdapterPosition() >= 0) {
                    Object obj2 = adapteRV.items.get(viewHolder.getBindingAdapterPosition());
                    ub1.n("get(...)", obj2);
                    ReportModel reportModel2 = (ReportModel) obj2;
                    // Only reports still missing a required signature can be selected.
                    if (reportModel2.signature.length() == 0 || (reportModel2.needsSecondSignature && reportModel2.secondSignature.length() == 0)) {
                        // Clicking the selected report again deselects it but leaves it in
                        // adapteRV.reportModel. Selecting a report deselects the remembered one if
                        // it differs and remembers the new one. Example: selecting A and then B
                        // leaves only B selected, and clicking B again leaves none selected.
                        if (reportModel2.selected) {
                            reportModel2.selected = false;
                        } else {
                            reportModel2.selected = true;
                            BaseModel baseModel = adapteRV.reportModel;
                            if (baseModel != null && baseModel != reportModel2) {
                                baseModel.selected = false;
                            }
                            adapteRV.reportModel = reportModel2;
                        }
                        // The whole list is redrawn because both the old and the new row may have
                        // changed.
                        adapteRV.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ReportViewClickListener(UpcomingDaysViewHolder upcomingDaysViewHolder, UpcomingDaysAdapter upcomingDaysAdapter, int mode) {
        this.mode = mode;
        this.holder = upcomingDaysViewHolder;
        this.adapter = upcomingDaysAdapter;
    }
}
