package rooms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BaseAdapter2
import au.com.dortelio.R
import au.com.dortelio.domain.model.BaseModel

/**
 * The children a room change applies to, one per row of item_room by name; the row's radio button
 * shows only when selectable.
 */
class ChildRoomAdapter(private val context: Context, private val selectable: Boolean) : BaseAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.item_room_cb)!!.visibility = if (selectable) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.item_room_tv)!!.text = (items[position] as BaseModel).getDisplayName(context)
    }
}
