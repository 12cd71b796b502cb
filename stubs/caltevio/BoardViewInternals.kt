// Stands in for the board view library's own members that the optimised build's drag callbacks
// (caltevio.CalteVioCallbacks) read under obfuscated names. They are private or package-private in
// draglistview, so each hands on to the library's member by reflection.
@file:JvmName("BoardViewInternals")

package caltevio

import android.view.View
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.DragItem
import com.woxthebox.draglistview.DragItemRecyclerView
import java.lang.reflect.Field
import java.lang.reflect.Method

private fun field(owner: Class<*>, name: String): Field = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** BoardView.getColumnOfList */
fun BoardView.d(list: DragItemRecyclerView): Int =
    method(BoardView::class.java, "getColumnOfList", DragItemRecyclerView::class.java).invoke(this, list) as Int

/** BoardView.mCurrentRecyclerView */
var BoardView.G0: DragItemRecyclerView
    get() = field(BoardView::class.java, "mCurrentRecyclerView").get(this) as DragItemRecyclerView
    set(value) = field(BoardView::class.java, "mCurrentRecyclerView").set(this, value)

/** BoardView.mDragItem */
val BoardView.H0: DragItem get() = field(BoardView::class.java, "mDragItem").get(this) as DragItem

/** BoardView.mLastDragColumn and mLastDragRow */
var BoardView.X0: Int
    get() = field(BoardView::class.java, "mLastDragColumn").getInt(this)
    set(value) = field(BoardView::class.java, "mLastDragColumn").setInt(this, value)
var BoardView.Y0: Int
    get() = field(BoardView::class.java, "mLastDragRow").getInt(this)
    set(value) = field(BoardView::class.java, "mLastDragRow").setInt(this, value)

/** BoardView.mBoardListener */
val BoardView.J0: BoardView.BoardListener? get() = field(BoardView::class.java, "mBoardListener").get(this) as BoardView.BoardListener?

/** BoardView.mLists */
@Suppress("UNCHECKED_CAST")
val BoardView.D0: ArrayList<DragItemRecyclerView>
    get() = field(BoardView::class.java, "mLists").get(this) as ArrayList<DragItemRecyclerView>

/** BoardView.mTouchX and mTouchY */
val BoardView.P0: Float get() = field(BoardView::class.java, "mTouchX").getFloat(this)
val BoardView.Q0: Float get() = field(BoardView::class.java, "mTouchY").getFloat(this)

/** DragItem.mOffsetX and mOffsetY; updatePosition() places the item after they change. */
var DragItem.offsetX: Float
    get() = field(DragItem::class.java, "mOffsetX").getFloat(this)
    set(value) = field(DragItem::class.java, "mOffsetX").setFloat(this, value)
var DragItem.offsetY: Float
    get() = field(DragItem::class.java, "mOffsetY").getFloat(this)
    set(value) = field(DragItem::class.java, "mOffsetY").setFloat(this, value)

fun DragItem.updatePosition() {
    method(DragItem::class.java, "updatePosition").invoke(this)
}

/** DragItemRecyclerView.startDrag(itemView, itemId, x, y) */
fun DragItemRecyclerView.y0(itemView: View, itemId: Long, x: Float, y: Float): Boolean =
    method(
        DragItemRecyclerView::class.java, "startDrag",
        View::class.java, Long::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!, Float::class.javaPrimitiveType!!
    ).invoke(this, itemView, itemId, x, y) as Boolean

/** DragItemRecyclerView.mDragState, numbered from 1 as the build does (3 is DRAG_ENDED). */
val DragItemRecyclerView.h2: Int get() = (field(DragItemRecyclerView::class.java, "mDragState").get(this) as Enum<*>).ordinal + 1
