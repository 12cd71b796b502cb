/*
 * Responds to drag events on a board whose columns are DragItemRecyclerViews. While an item moves
 * it records the item's column and position in X0 and Y0. On saveColumnLists it sends each
 * column's item ids to the activity's view model. Most callbacks begin by calling boardView.d on
 * the same recycler view.
 */
package caltevio

import androidx.lifecycle.viewModelScope
import android.view.View
import binding.BoardDetailsBinding
import app.board.BoardAdapter
import app.board.BoardDetailsListener
import app.board.UpdateBoardCardRequest
import au.com.dortelio.domain.model.BoardModel
import androidx.recyclerview.widget.RecyclerView
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.DragItemRecyclerView
import kotlinx.coroutines.launch

class CalteVioCallbacks(
        private val boardView: BoardView,
        private val dragItemRecyclerView: DragItemRecyclerView,
) :
        AppContainer,
        ItemDragListener,
        DragStateListener {

    /**
     * Makes this recycler view G0, then sets H0's offsets from the recycler's parent x and G0's y
     * before updatePosition and invalidate redraw it.
     */
    override fun onDragStarted(itemPosition: Int) {
        boardView.d(dragItemRecyclerView)
        boardView.G0 = dragItemRecyclerView
        val dragItem = boardView.H0
        val x = (dragItemRecyclerView.parent as View).x
        val y = boardView.G0.y
        dragItem.offsetX = x
        dragItem.offsetY = y
        dragItem.updatePosition()
        boardView.invalidate()
    }

    /**
     * Resets X0 and Y0 to NO_POSITION. Only when J0 is set does it join each column's BoardModel
     * ids into a comma-separated string and send the four strings with curriculumProgramId.
     */
    override fun saveColumnLists() {
        boardView.X0 = RecyclerView.NO_POSITION
        boardView.Y0 = RecyclerView.NO_POSITION
        val listener = boardView.J0
        if (listener != null) {

            boardView.d(dragItemRecyclerView)

            (listener as BoardDetailsListener)

            // Comma separated item ids of each column
            val idsArr = Array(4) { "" }
            val columnCount = (listener.activity.binding as BoardDetailsBinding).boardView.columnCount
            (0 until columnCount).forEach {
                val board = (listener.activity.binding as BoardDetailsBinding).boardView
                var recyclerView: RecyclerView? = null
                // An index outside D0 leaves recyclerView null, so that column's entry stays
                // empty.
                if (it >= 0) {
                    val lists = board.D0
                    if (it < lists.size) {
                        recyclerView = lists[it] as RecyclerView
                    }
                }
                var ids: String = ""
                if (recyclerView != null && recyclerView.adapter != null) {
                    val boardAdapter = recyclerView.adapter as BoardAdapter
                    // The separator is empty before the first id and a comma afterward, so ids 7,
                    // 9 and 12 give "7,9,12".
                    var separator: String = ""
                    boardAdapter.itemList.forEach { model ->
                        ids = ids + separator + (model as BoardModel).id
                        separator = ","
                    }
                }
                idsArr[it] = ids
            }
            with(listener.activity) {
                val curriculumProgramId = curriculumProgramId
                val list1 = idsArr[0]
                val list2 = idsArr[1]
                val list3 = idsArr[2]
                val list4 = idsArr[3]
                // The request runs in viewModelScope, so it is cancelled if the view model is
                // cleared first.
                viewModel.viewModelScope.launch {
                    viewModel.UpdateBoardCardRequest(
                            curriculumProgramId, list1, list2, list3, list4
                    )
                }
            }
        }
    }

    /**
     * Before asking y0, shifts P0 by the board's scroll and the column's left edge, and Q0 by the
     * recycler's top; P0 500, scrollX 200 and left 600 give 100.
     */
    override fun canDropItem(dragItem: View, column: Long): Boolean {
        val parent = dragItemRecyclerView.parent as View
        return dragItemRecyclerView
                .y0(
                        dragItem,
                        column,
                        boardView.P0 + boardView.scrollX - parent.left,
                        boardView.Q0 - dragItemRecyclerView.top
                )
    }

    override fun onDragCancelled() {
        boardView.d(dragItemRecyclerView)
    }

    override fun onDragEnded() {
        boardView.d(dragItemRecyclerView)
    }

    override fun onItemChanged(newItemPosition: Int) {
        val newItemColumn = boardView.d(dragItemRecyclerView)
        // It counts as a change if either the column or the position differs; X0 1 and Y0 3
        // against column 1, position 4 is a change.
        val changed = newItemColumn != boardView.X0 || newItemPosition != boardView.Y0
        if (boardView.J0 != null && changed) {
            // Item position has changed.
            boardView.X0 = newItemColumn
            boardView.Y0 = newItemPosition
        }
    }

    /**
     * Dragging is allowed for every h2 value except 3.
     */
    override fun isDragEnabled(): Boolean = dragItemRecyclerView.h2 != 3
}
