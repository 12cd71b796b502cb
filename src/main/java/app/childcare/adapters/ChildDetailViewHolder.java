/*
 * Holds the time, action and staff text views of a child-detail row, taken from the nested content
 * binding. It wires the row's separate action view, not the root, to an ItemClickListener that is
 * given both the owning ReportAdapter and this holder.
 */
package app.childcare.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailBinding;
import app.binding.ChildDetailContentBinding;

import app.medications.ItemClickListener;

import syrovia.ReportAdapter;

public final class ChildDetailViewHolder extends RecyclerView.ViewHolder
{
    public static final int STABLE = 0;
    public static final int DEFAULT_STATE = 0;
    public final CustomTextView tvTime;
    public final CustomTextView tvAction;
    public final CustomTextView tvStaff;
    
    public ChildDetailViewHolder(final ReportAdapter reportAdapter, final ChildDetailBinding childDetailBinding) {
        super(childDetailBinding.root);
        final ChildDetailContentBinding content = childDetailBinding.content;
        final CustomTextView time = content.itemChildDetailTime;
        ub1.n("itemChildDetailTime", time);
        this.tvTime = time;
        final CustomTextView action = content.itemChildDetailAction;
        ub1.n("itemChildDetailAction", action);
        this.tvAction = action;
        final CustomTextView staff = content.itemChildDetailStaff;
        ub1.n("itemChildDetailStaff", staff);
        this.tvStaff = staff;
        // The listener gets the adapter and this holder together, so a click can be tied back to
        // this row. The integer 22 is passed through as the listener's first argument.
        final ItemClickListener itemClickListener = new ItemClickListener(22, reportAdapter, this);
        childDetailBinding.actionView.setOnClickListener(itemClickListener);
    }
}
