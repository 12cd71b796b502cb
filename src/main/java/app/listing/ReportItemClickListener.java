/*
 * Forwards row clicks to ReportListingViewHolder.onClick; the holder registers it with codes 0, 1
 * and 2 for its container and two of its images.
 */
package app.listing;

import android.view.View;

import com.google.android.gms.internal.ads.ub1;

public final class ReportItemClickListener implements View.OnClickListener {

    public final int type;

    public final ReportListingViewHolder viewHolder;

    public ReportItemClickListener(ReportListingViewHolder viewHolder, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ReportListingViewHolder viewHolder = this.viewHolder;
        // All three branches do the same thing, so the code does not change the outcome; the view
        // passed on is the only thing that differs.
        switch (type) {
            case 0:
                ub1.o("this$0", viewHolder);
                ub1.l(view);
                viewHolder.onClick(view);
                break;
            case 1:
                ub1.o("this$0", viewHolder);
                ub1.l(view);
                viewHolder.onClick(view);
                break;
            default:
                ub1.o("this$0", viewHolder);
                ub1.l(view);
                viewHolder.onClick(view);
        }
    }
}
