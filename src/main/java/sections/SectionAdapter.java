/*
 * Binds sections to an expandable list: the ExpandableAdapter base keeps the section list and asks
 * for parent and child holders, and both are built from the same ItemAttendanceModeBinding,
 * differing only in which of its views they show. A parent row shows its section's title with an
 * arrow that follows the holder's expanded flag; a child row shows one line of text.
 */
package sections;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;
import app.home.TimelineChildViewHolder;
import app.home.TimelineHeaderViewHolder;

import au.com.dortelio.domain.model.BaseModel;

import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentViewHolder;

import groups.ParentItem;

import res.DrawableRes;

import java.util.ArrayList;

/**
 * Expandable list of titled sections (BaseModel) whose children are plain text, such as a
 * reflection's tags. Rows reuse the timeline's header and child holders.
 */
public final class SectionAdapter extends ExpandableAdapter {
    public final Context context;

    public SectionAdapter(Context context, ArrayList sections) {
        super(sections);
        this.context = context;
    }

    @Override
    public final ParentViewHolder onCreateParentViewHolder(RecyclerView recyclerView) {
        return new TimelineHeaderViewHolder(ItemAttendanceModeBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
    }

    @Override
    public final ChildViewHolder onCreateChildViewHolder(RecyclerView recyclerView) {
        return new TimelineChildViewHolder(ItemAttendanceModeBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
    }

    @Override
    public final void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position, ParentItem parentItem) {
        TimelineHeaderViewHolder holder = (TimelineHeaderViewHolder) parentViewHolder;
        // 8 is View.GONE and 0 is View.VISIBLE, so only the header text stays in a parent row.
        holder.layout.setVisibility(8);
        holder.header.setVisibility(0);
        // parentItem must be a BaseModel, or this cast throws ClassCastException.
        holder.header.setText(((BaseModel) parentItem).title);
        // The arrow goes at the end side only and is chosen from holder.expanded when the row is
        // bound, so it changes only when the row is bound again.
        holder.header.setCompoundDrawablesWithIntrinsicBounds(0, 0, holder.expanded ? DrawableRes.ic_expand_less : DrawableRes.ic_expand_more, 0);
    }

    @Override
    public final void onBindChildViewHolder(ChildViewHolder childViewHolder, int position, Object child) {
        // Only the text shows: the header, the person and the cup belong to the timeline's rows.
        TimelineChildViewHolder holder = (TimelineChildViewHolder) childViewHolder;
        holder.header.setVisibility(8);
        holder.layout.setVisibility(8);
        holder.cupImage.setVisibility(8);
        holder.outcome.setVisibility(0);
        // String.valueOf uses the child's toString, and a null child shows as the word null.
        holder.outcome.setText(String.valueOf(child));
    }
}
