// Stands in for the expandable RecyclerView library's parent row holder (obfuscated in the build):
// a tap on the row opens or closes its children.
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** Whether the row's children show; set before each bind and each toggle. */
    public boolean expanded;
    ExpandableAdapter adapter;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /** Called after a tap changed expanded; collapsed is its opposite. */
    public void onExpansionToggled(boolean collapsed) {
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.toggle(this, getBindingAdapterPosition());
        }
    }
}
