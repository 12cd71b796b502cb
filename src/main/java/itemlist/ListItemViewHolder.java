package itemlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the selectable list; a tap on the row reports its position and element to the
 * adapter's listener.
 */
public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public static final int STABLE = 0;

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
