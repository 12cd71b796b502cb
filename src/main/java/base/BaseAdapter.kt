package base

import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemActionListener

abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var adapterListener: ItemActionListener? = null

    override fun getItemCount(): Int =
        items.size

    var sourceItems: ArrayList<T>? = null
    var items = arrayListOf<T>()

    fun setItems(newItems: List<T>?) {
        // Copies newItems into a new list, so later changes to the caller's list don't reach the
        // adapter; null stays null.
        sourceItems = newItems?.toCollection(ArrayList())
        // A non-empty copy is shared by both lists; otherwise a fresh empty list is shown
        items = if (sourceItems.isNullOrEmpty()) arrayListOf() else sourceItems as ArrayList<T>
    }
}
