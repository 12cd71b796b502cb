/*
 * Holds one outcome row, which carries two parts taken from the generic slots of an
 * ItemAttendanceModeBinding. The header part is a RelativeLayout with header text and a checkbox,
 * and the outcome part is a LinearLayout with outcome text, a checkbox and an achieved label. The
 * constructor attaches two OutcomeClickListeners that share the adapter and this holder. Type 0 on
 * the outcome layout toggles a single item, and type 1 on the header layout toggles every item of
 * the clicked item's category.
 */
package app.dormevia.flow;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.lanreza.LanreZaAdapter;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class OutcomeViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView tvOutcome;

    public final CustomTextView tvHeader;

    public final RelativeLayout rlHeader;

    public final LinearLayout llOutcome;

    public final CheckBox cbOutcome;

    public final CheckBox cbHeader;

    public final CustomTextView tvAchieved;

    public OutcomeViewHolder(LanreZaAdapter adapter, ItemAttendanceModeBinding binding) {
        // The item view comes from the binding's container, not from getRoot as in the other
        // holders.
        super(binding.getContainer());
        CustomClickTextView itemOutcomeTv = (CustomClickTextView) binding.titleText;
        ub1.n("itemOutcomeTv", itemOutcomeTv);
        this.tvOutcome = itemOutcomeTv;
        CustomTextView itemOutcomeTvHeader = (CustomTextView) binding.headerText;
        ub1.n("itemOutcomeTvHeader", itemOutcomeTvHeader);
        this.tvHeader = itemOutcomeTvHeader;
        RelativeLayout itemOutcomeRlHeader = (RelativeLayout) binding.leadingView;
        ub1.n("itemOutcomeRlHeader", itemOutcomeRlHeader);
        this.rlHeader = itemOutcomeRlHeader;
        LinearLayout itemOutcomeLl = (LinearLayout) binding.contentLayout;
        ub1.n("itemOutcomeLl", itemOutcomeLl);
        this.llOutcome = itemOutcomeLl;
        // extraView holds the outcome checkbox and secondaryView the header checkbox. Each cast
        // throws ClassCastException if the layout puts a different view there.
        CheckBox itemOutcomeCb = (CheckBox) binding.extraView;
        ub1.n("itemOutcomeCb", itemOutcomeCb);
        this.cbOutcome = itemOutcomeCb;
        CheckBox itemOutcomeCbHeader = (CheckBox) binding.secondaryView;
        ub1.n("itemOutcomeCbHeader", itemOutcomeCbHeader);
        this.cbHeader = itemOutcomeCbHeader;
        CustomTextView itemOutcomeTvAchieved = (CustomTextView) binding.valueText;
        ub1.n("itemOutcomeTvAchieved", itemOutcomeTvAchieved);
        this.tvAchieved = itemOutcomeTvAchieved;
        itemOutcomeLl.setOnClickListener(new OutcomeClickListener(this, adapter, 0));
        itemOutcomeRlHeader.setOnClickListener(new OutcomeClickListener(this, adapter, 1));
    }
}
