package animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import au.com.dortelio.ui.view.barchart.BarChart

/**
 * Grows a bar of [chart] to the animator's current value: its height when the chart lays bars side
 * by side, its width when it stacks them. [kind] names the call site.
 */
class BarAnimatorUpdateListener(private val kind: Int, private val chart: BarChart, private val bar: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var row: View = bar
        while (row.parent != null && row.parent !== chart) row = row.parent as View
        val params = bar.layoutParams
        val value = animation.animatedValue as Int
        if ((row as? LinearLayout)?.orientation == LinearLayout.HORIZONTAL) params.height = value else params.width = value
        bar.layoutParams = params
    }
}
