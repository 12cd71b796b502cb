/*
 * Holds one detail row for ReportAdapter in mode 0, where a row shows a report time, action and
 * staff name. The three text views come from the nested front-action content binding. A separate
 * delete button on the outer binding gets an ItemClickListener with code 1, the adapter and this
 * holder.
 */
package syrovia;

import app.medications.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailBinding;
import app.binding.ChildDetailContentBinding;

public final class ChildDetailHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public final CustomTextView timeView;
    public final CustomTextView actionView;
    public final CustomTextView staffView;

    public ChildDetailHolder(ReportAdapter adapter, ChildDetailBinding binding) {
        super(binding.root);

        // All three text views live inside the nested frontAction binding, not the outer one, so a
        // layout change must keep them under that container.
        ChildDetailContentBinding layoutAction = binding.frontAction;
        CustomTextView customTextView = layoutAction.itemChildDetailTime;
        ub1.n("itemChildDetailTime", customTextView);
        timeView = customTextView;

        CustomTextView customTextView2 = layoutAction.itemChildDetailAction;
        ub1.n("itemChildDetailAction", customTextView2);
        actionView = customTextView2;

        CustomTextView customTextView3 = layoutAction.itemChildDetailStaff;
        ub1.n("itemChildDetailStaff", customTextView3);
        staffView = customTextView3;

        // Only the delete button is wired here; the rest of the row has no click handler of its
        // own.
        ItemClickListener listener = new ItemClickListener(1, adapter, this);
        CustomClickTextView deleteButton = binding.itemNappyBtnDelete;
        deleteButton.setOnClickListener(listener);
    }

    public static final int VIEW_TYPE_CHILD = 0;
}
