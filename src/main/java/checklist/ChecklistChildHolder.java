/*
 * Holds the six views of one checklist row, taken from ChildChecklistBinding once at construction
 * so that binding can set text, icons and clicks without further lookups. Each view is passed to
 * ub1.n together with its binding field name before being stored.
 */
package checklist;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ChildChecklistBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

import expandable.ChildViewHolder;

public final class ChecklistChildHolder extends ChildViewHolder {
    /**
     * The adapter attaches the row click listener to this container, not to itemView.
     */
    public final LinearLayout    childLayout;
    public final CustomClickTextView      typeText;
    /**
     * Shown only for rows that are signed off; it is set on every bind so recycled rows do not
     * keep the old state.
     */
    public final ImageView       checkIcon;
    public final CustomClickTextView      timeText;
    public final CustomTextView           dueText;
    /**
     * Hidden at the start of each bind and shown again only for rows that are not signed off and
     * whose due time has already passed.
     */
    public final ImageView       warningIcon;

    public ChecklistChildHolder(ChildChecklistBinding binding) {
        super(binding.getRoot());

        LinearLayout childLayout = (LinearLayout) binding.itemChecklistLl;
        ub1.n("getRoot(...)", binding.getRoot());
        ub1.n("itemChecklistLl", childLayout);
        this.childLayout = childLayout;

        CustomClickTextView typeText = (CustomClickTextView) binding.itemChecklistTvType;
        ub1.n("itemChecklistTvType", typeText);
        this.typeText = typeText;

        ImageView checkIcon = (ImageView) binding.itemChecklistImvCheck;
        ub1.n("itemChecklistImvCheck", checkIcon);
        this.checkIcon = checkIcon;

        CustomClickTextView timeText = (CustomClickTextView) binding.itemChecklistTvTime;
        ub1.n("itemChecklistTvTime", timeText);
        this.timeText = timeText;

        CustomTextView dueText = binding.itemChecklistTvDue;
        ub1.n("itemChecklistTvDue", dueText);
        this.dueText = dueText;

        ImageView warningIcon = (ImageView) binding.itemChecklistImvWarming;
        ub1.n("itemChecklistImvWarming", warningIcon);
        this.warningIcon = warningIcon;
    }
}
