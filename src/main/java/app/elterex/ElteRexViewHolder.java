/*
 * Wraps a checklist row binding and keeps its issue, staff, date, priority and status text views
 * as final fields, each passed to ub1.n with its binding field name before it is stored. Clicks
 * are taken by the row's root view rather than by any single text view, through a
 * MultiClickListener built with tag 22, the adapter and this holder.
 */
package app.elterex;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildChecklistBinding;

import app.board.MultiClickListener;

import app.ui.adapter.MultiTypeAdapter;

public final class ElteRexViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final CustomClickTextView dateView;
    public final CustomClickTextView issueView;
    public final CustomClickTextView priorityView;
    public final CustomClickTextView staffView;
    public final CustomClickTextView statusView;

    /**
     * The binding must expose all five fields as CustomClickTextView; each cast throws
     * ClassCastException otherwise, and the click listener is set only after all five views are
     * stored.
     */
    public ElteRexViewHolder(MultiTypeAdapter sAdapter, ChildChecklistBinding sBinding) {
        super(sBinding.getRoot());

        CustomClickTextView tvIssue = (CustomClickTextView) sBinding.itemElteRexTvIssue;
        ub1.n("itemElteRexTvIssue", tvIssue);
        issueView = tvIssue;

        CustomClickTextView tvStaff = (CustomClickTextView) sBinding.itemElteRexTvStaff;
        ub1.n("itemElteRexTvStaff", tvStaff);
        staffView = tvStaff;

        CustomClickTextView tvDate = (CustomClickTextView) sBinding.itemElteRexTvDate;
        ub1.n("itemElteRexTvDate", tvDate);
        dateView = tvDate;

        CustomClickTextView tvPriority = (CustomClickTextView) sBinding.itemElteRexTvPriority;
        ub1.n("itemElteRexTvPriority", tvPriority);
        priorityView = tvPriority;

        CustomClickTextView tvStatus = (CustomClickTextView) sBinding.itemElteRexTvStatus;
        ub1.n("itemElteRexTvStatus", tvStatus);
        statusView = tvStatus;

        sBinding.getRoot().setOnClickListener(new MultiClickListener(22, sAdapter, this));

    }
}
