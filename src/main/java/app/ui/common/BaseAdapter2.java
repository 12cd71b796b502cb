package app.ui.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: the rows shown (items), the list they came from (sourceItems) and
 * the listener that rows report their actions to.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ItemActionListener adapterListener;

    // The same listener under the name the row click handlers read.
    public ItemActionListener listener;

    public ArrayList sourceItems;

    public ArrayList items = new ArrayList();

    // The adapters declare the parent as the RecyclerView, which is what the list passes.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        throw new IllegalStateException("no view holder for type " + viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List newItems) {
        // Shows the caller's list itself (a copy only when it is not an ArrayList), so a screen
        // that removes or adds rows in its list and notifies the adapter sees them; null stays null.
        sourceItems = newItems == null || newItems instanceof ArrayList ? (ArrayList) newItems : new ArrayList(newItems);
        items = sourceItems == null ? new ArrayList() : sourceItems;
    }
}
