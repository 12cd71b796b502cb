/*
 * Caches the views of one program detail row from its ReportItemBinding so the adapter can fill
 * them on each bind without further lookups. The constructor also wires two click targets once per
 * holder: the evaluation button and the row's click area each get a ProgramDetailClickListener
 * sharing the adapter and this holder.
 */
package programdetail;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ReportItemBinding;

import com.google.android.gms.internal.ads.ub1;

public final class ProgramDetailViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final CustomTextView tvHeader;
    public final CustomTextView tvCategory;
    public final CustomTextView tvExperience;
    public final ConstraintLayout viewFront;
    public final CustomTextView tvEvaluation;
    public final RecyclerView revImages;

    public ProgramDetailViewHolder(ProgramDetailAdapter adapter, ReportItemBinding reportItemBinding) {
        // The binding's root becomes itemView, so the holder covers the whole inflated item.
        super(reportItemBinding.getRoot());
        // Each binding field is cast to its concrete view type; a layout with a different type
        // fails here with ClassCastException.
        CheckBox checkBox = (CheckBox) reportItemBinding.cbSelect;
        ub1.n("itemProgramDetailCb", checkBox);
        this.checkBox = checkBox;
        CustomTextView customTextView = (CustomTextView) reportItemBinding.tvHeader;
        ub1.n("itemProgramDetailTvHeader", customTextView);
        this.tvHeader = customTextView;
        customTextView = (CustomTextView) reportItemBinding.tvCategory;
        ub1.n("itemProgramDetailTvCategory", customTextView);
        this.tvCategory = customTextView;
        customTextView = (CustomTextView) reportItemBinding.tvExperience;
        ub1.n("itemProgramDetailTvExperience", customTextView);
        this.tvExperience = customTextView;
        ConstraintLayout constraintLayout = (ConstraintLayout) reportItemBinding.viewFront;
        ub1.n("itemProgramDetailViewFront", constraintLayout);
        this.viewFront = constraintLayout;
        customTextView = (CustomTextView) reportItemBinding.tvEvaluation;
        ub1.n("itemProgramDetailTvEvaluation", customTextView);
        this.tvEvaluation = customTextView;
        RecyclerView recyclerView = (RecyclerView) reportItemBinding.revImages;
        ub1.n("itemProgramDetailRevImages", recyclerView);
        this.revImages = recyclerView;
        CustomClickTextView customClickTextView = (CustomClickTextView) reportItemBinding.btnEvaluation;
        ub1.n("itemCurriculumBtnEvaluation", customClickTextView);
        // Kind 0 on the evaluation button reports an evaluation request, and kind 1 on viewClick
        // toggles the row's check box, so a tap on viewClick changes the selection.
        customClickTextView.setOnClickListener(new ProgramDetailClickListener(adapter, this, 0));
        reportItemBinding.viewClick.setOnClickListener(new ProgramDetailClickListener(adapter, this, 1));
    }
}
