// Stands in for the expandable RecyclerView library's child row holder (obfuscated in the build).
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildViewHolder extends RecyclerView.ViewHolder {
    /** The adapter that last bound this row. */
    public ExpandableAdapter parentAdapter;

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
