package multitype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the multi-type list whose clicks report action 0 with the row's item.
 */
public final class MultiTypeItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public MultiTypeItemViewHolder(View itemView) {
        super(itemView);
    }
}
