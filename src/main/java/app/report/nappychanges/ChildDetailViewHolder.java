/*
 * Keeps the time, staff and action text views of a child detail row, each handed to ub1.n with its
 * binding field name before it is stored. The holder sets no listeners and only exposes the views
 * for binding.
 */
package app.report.nappychanges;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailContentBinding;

public final class ChildDetailViewHolder extends RecyclerView.ViewHolder {

    public final CustomTextView actionView;
    public final CustomTextView staffView;
    public final CustomTextView timeView;

    public ChildDetailViewHolder(ChildDetailContentBinding sBinding) {
        super(sBinding.root);

        CustomTextView tvTime = sBinding.itemChildDetailTime;
        ub1.n("itemChildDetailTime", tvTime);
        timeView = tvTime;

        CustomTextView tvStaff = sBinding.itemChildDetailStaff;
        ub1.n("itemChildDetailStaff", tvStaff);
        staffView = tvStaff;

        CustomTextView tvAction = sBinding.itemChildDetailAction;
        ub1.n("itemChildDetailAction", tvAction);
        actionView = tvAction;
    }
}
