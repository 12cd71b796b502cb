// Stands in for the expandable RecyclerView library's adapter (obfuscated in the build): a list of
// parent rows (groups.ParentItem), each followed by its children while it is open.
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import groups.ParentItem;

/**
 * Lays the parent rows and the children of each open parent out as one flat list, recomputing
 * every row position by walking the groups from the start on each call. Open parents are tracked
 * by identity, not equals, and the open set is rebuilt from isInitiallyExpanded whenever setGroups
 * replaces the list. A tap on a parent row calls toggle, which notifies only that parent's child
 * range; expandAll, collapseAll and setGroups redraw everything.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** The parent rows, in order. */
    public final List groups;
    private final Set<Object> open = Collections.newSetFromMap(new IdentityHashMap<>());

    public ExpandableAdapter(List groups) {
        this.groups = groups;
        for (Object group : groups) {
            if (((ParentItem) group).isInitiallyExpanded()) {
                open.add(group);
            }
        }
    }

    public abstract ParentViewHolder onCreateParentViewHolder(RecyclerView parent);

    public abstract ChildViewHolder onCreateChildViewHolder(RecyclerView parent);

    public abstract void onBindParentViewHolder(ParentViewHolder holder, int position, ParentItem parent);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, int position, Object child);

    private static List<?> childrenOf(Object group) {
        List<?> children = ((ParentItem) group).getChildList();
        return children != null ? children : Collections.emptyList();
    }

    /** The row at position: a parent, or a child of the open parent before it. */
    private Object itemAt(int position) {
        int row = 0;
        for (Object group : groups) {
            if (row == position) {
                return group;
            }
            row++;
            if (open.contains(group)) {
                List<?> children = childrenOf(group);
                if (position < row + children.size()) {
                    return children.get(position - row);
                }
                row += children.size();
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private boolean isParentAt(int position) {
        int row = 0;
        for (Object group : groups) {
            if (row == position) {
                return true;
            }
            row += 1 + (open.contains(group) ? childrenOf(group).size() : 0);
            if (row > position) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Object group : groups) {
            count += 1 + (open.contains(group) ? childrenOf(group).size() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isParentAt(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_PARENT ? onCreateParentViewHolder((RecyclerView) parent) : onCreateChildViewHolder((RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = itemAt(position);
        if (holder instanceof ParentViewHolder) {
            ParentViewHolder parentHolder = (ParentViewHolder) holder;
            parentHolder.adapter = this;
            parentHolder.expanded = open.contains(item);
            onBindParentViewHolder(parentHolder, position, (ParentItem) item);
        } else {
            ((ChildViewHolder) holder).parentAdapter = this;
            onBindChildViewHolder((ChildViewHolder) holder, position, item);
        }
    }

    /** Shows newGroups in place of the current parent rows, each open as it first asks. */
    @SuppressWarnings("unchecked")
    public void setGroups(List newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        open.clear();
        for (Object group : groups) {
            if (((ParentItem) group).isInitiallyExpanded()) {
                open.add(group);
            }
        }
        notifyDataSetChanged();
    }

    /** A child row's place among its parent's children. */
    public int getLocalPosition(int position) {
        int row = 0;
        for (Object group : groups) {
            row++;
            int size = open.contains(group) ? childrenOf(group).size() : 0;
            if (position < row + size) {
                return position - row;
            }
            row += size;
        }
        return -1;
    }

    /** Opens every parent row. */
    public void expandAll() {
        open.addAll(groups);
        notifyDataSetChanged();
    }

    /** Opens group's children, if it is closed. */
    public void expand(Object group) {
        int position = positionOf(group);
        if (position >= 0 && !open.contains(group)) {
            open.add(group);
            notifyItemRangeInserted(position + 1, childrenOf(group).size());
        }
    }

    /** Opens group's children; the library's other name for expand. */
    public void expandGroup(Object group) {
        expand(group);
    }

    /** Closes every parent row. */
    public void collapseAll() {
        open.clear();
        notifyDataSetChanged();
    }

    void toggle(ParentViewHolder holder, int position) {
        Object group = itemAt(position);
        int count = childrenOf(group).size();
        if (open.remove(group)) {
            notifyItemRangeRemoved(position + 1, count);
        } else {
            open.add(group);
            notifyItemRangeInserted(position + 1, count);
        }
        holder.expanded = open.contains(group);
        holder.onExpansionToggled(!holder.expanded);
    }

    private int positionOf(Object group) {
        int row = 0;
        for (Object each : groups) {
            if (each == group) {
                return row;
            }
            row += 1 + (open.contains(each) ? childrenOf(each).size() : 0);
        }
        return -1;
    }
}
