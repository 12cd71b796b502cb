package obtetor

import android.view.View
import app.ui.common.BaseAdapter2
import app.ui.common.StateObserver

/**
 * The week's time sheets screen: kind 0 shows the loaded sheets, any other kind reloads them once
 * an update was saved (true).
 */
class TimeSheetsObserver(private val fragment: ObteTorFragment, private val kind: Int) : StateObserver(fragment) {
    override fun onGenericError(obj: Any?) {
        super.onGenericError(obj)
        when (kind) {
            0 -> if (obj != null) {
                val adapter = fragment.binding.recyclerView.adapter as BaseAdapter2
                adapter.setItems(obj as List<*>)
                adapter.notifyDataSetChanged()
                fragment.binding.progress.visibility = View.GONE
            }
            else -> if (obj == true) fragment.loadTimeSheets()
        }
    }
}
