package tagfilter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A filter section that opens and closes like an accordion: the first child is its header, the
 * others are shown or hidden together.
 */
class TagFilter(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var isExpanded = true

    fun toggle() {
        isExpanded = !isExpanded
        for (i in 1 until childCount) getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
