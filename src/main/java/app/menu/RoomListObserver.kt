/*
 * Observes state for the menu fragment and, in its error callback, fills the fragment's views from
 * the data, in one of two shapes chosen by type. Type 0 expects a StaffMenuResult whose users list
 * either feeds a search adapter or drives room totals, an across-service icon and the menu list.
 * Other types pass a BaseModel list straight to the menu list.
 */
package app.menu

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.menu.MenuFragment
import app.ui.common.StateObserver
import app.ui.adapter.MultiTypeAdapter
import res.DrawableRes

class RoomListObserver(
    val fragment: MenuFragment,
    val type: Int
) : StateObserver(fragment) {

    override fun onGenericError(data: Any?) {
        when (type) {
            0 -> {
                (data as StaffMenuResult?).apply {
                    super.onGenericError(this)
                    // The base handler runs even for null data, and only afterwards does a null
                    // result end the call, before the spinner is touched.
                    val result = this ?: return
                    fragment.binding.swipeMenu.isRefreshing = false

                    result.users?.apply {
                        // Search results replace the list adapter outright and skip the totals,
                        // labels and setMenuItems below.
                        if (result.isSearch) {
                            fragment.binding.rvMenu.adapter =
                                MultiTypeAdapter(fragment.activity, this, fragment, 9)
                        } else {
                            when (isEmpty()) {
                                true -> {
                                    fragment.binding.txtRoom1.text = "0"
                                    fragment.binding.txtRoom2.text = "0"
                                    fragment.binding.txtRoom3.text = "0"
                                    // An empty list shows zero for all three totals and the x icon
                                    // in the right-hand slot; 0 in the other slots means no
                                    // drawable.
                                    fragment.binding.txtAcross.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        DrawableRes.ic_across_service_x,
                                        0
                                    )
                                }
                                else -> {
                                    (first() as RoomModel).apply {
                                        // Only the first entry supplies the totals, and it must be
                                        // a RoomModel or the cast throws.
                                        fragment.binding.txtRoom1.text =
                                            gaRoomTotal.toString()
                                        fragment.binding.txtRoom2.text =
                                            gtfaRoomTotal.toString()
                                        fragment.binding.txtRoom3.text =
                                            toddlerRoomTotal.toString()
                                        // The check icon shows when gtfaRoomTotal is at least
                                        // toddlerRoomTotal: 4 and 3 gives the check, while 2 and 3
                                        // gives the x.
                                        fragment.binding.txtAcross.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            if (gtfaRoomTotal >= toddlerRoomTotal)
                                                DrawableRes.ic_across_service_check
                                            else DrawableRes.ic_across_service_x,
                                            0
                                        )
                                    }
                                }
                            }

                            // Every item must be a RoomModel; each label is set to its date before
                            // the list reaches the fragment.
                            this@apply.onEach { (it as RoomModel).label = it.date }
                            fragment.setMenuItems(this)
                        }
                    }
                }
            }
            else -> {
                (data as List<BaseModel>?).apply {
                    super.onGenericError(this)
                    fragment.binding.swipeMenu.isRefreshing = false
                    this?.apply { fragment.setMenuItems(this) }
                }
            }
        }
    }

    /**
     * Left empty, so loading states change no views and the base handler is not called.
     */
    override fun onLoading() {

    }
}
