/*
 * Holds the header text of a checklist group and keeps its trailing expand arrow in step with the
 * group's expanded state.
 */
package checklist;

import android.widget.RelativeLayout;

import app.binding.InjuryChipBinding;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import expandable.ParentViewHolder;

import res.DrawableRes;

public final class ChecklistHeaderHolder extends ParentViewHolder {
    public final CustomTextView headerText;

    public ChecklistHeaderHolder(InjuryChipBinding binding) {
        super(binding.rootLayout);

        RelativeLayout root = (RelativeLayout) binding.rootLayout;
        ub1.n("getRoot(...)", root);

        CustomTextView headerText = (CustomTextView) binding.child;
        ub1.n("itemChecklistTvHeader", headerText);
        this.headerText = headerText;
    }

    @Override
    public final void onExpansionToggled(boolean isExpanded) {
        // Reads the holder's expanded field, not the isExpanded argument, and uses the "less"
        // arrow when expanded and the "more" arrow when collapsed. Only the end drawable is set;
        // the other three sides are cleared.
        int expandStateDrawable = expanded ?
                         DrawableRes.ic_expand_less :
                         DrawableRes.ic_expand_more;

        headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, expandStateDrawable, 0);
    }
}
