/*
 * Turns pager scroll progress into dot indicator animation for three indicator kinds, chosen by
 * indicatorType. Type 0 resizes and recolors the current and next dots, type 1 moves a spring
 * toward a dot position, and any other type stretches a worm between two dots. Subclasses must
 * also be IndicatorPageScrollHandler, because onPageScrolled casts this to reach the indicator.
 * The previousPosition and previousNextPosition fields carry state between calls, so each scroll
 * can report dots it has left behind through the subclass's onPageDeselected.
 */
package app.pageindicator

import android.view.ViewGroup
import app.math.scaledSize
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager as AttachedPager
import com.tbuonomo.viewpagerdotsindicator.DotsGradientDrawable
import app.view.setViewWidth
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

abstract class DotsPageScrollHandler {
    /**
     * Holds -1 until the first scroll event has been handled.
     */
    var previousPosition = -1
    var previousNextPosition = -1

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var newPosition = position
        var newPositionOffset = positionOffset
        var unboundedPosition = newPosition + newPositionOffset
        val handler = this as IndicatorPageScrollHandler
        val indicator = handler.indicator
        val indicatorType = handler.indicatorType
        val total = when (indicatorType) {
            0 -> (indicator as DotsIndicator).dots.size
            1 -> (indicator as SpringDotsIndicator).dots.size
            else -> (indicator as WormDotsIndicator).dots.size
        }
        val upperBound = total - 1
        // With 4 dots, upperBound is 3, so position 3 with offset 0 becomes 2.9999. That gives
        // lastPosition 2, target 3 and an offset near 1.
        if (unboundedPosition == upperBound.toFloat()) {
            // keep the position just below the last dot so that a next dot exists
            unboundedPosition = (upperBound - 0.0001f)
        }
        val lastPosition = unboundedPosition.toInt()
        val target = lastPosition + 1
        // Returns without drawing when there is no adjacent pair. For example, a single dot gives
        // target 1, which is above upperBound 0.
        if (target > upperBound || lastPosition < 0) return
        newPosition = lastPosition
        // Keeps only the fractional progress, so 1.25 gives an offset of 0.25.
        newPositionOffset = unboundedPosition % 1
        when (indicatorType) {
            0 -> {
                val dotsIndicator = indicator as DotsIndicator
                val currentDot = dotsIndicator.dots[newPosition]
                setViewWidth(
                    scaledSize(
                        1f,
                        newPositionOffset,
                        (dotsIndicator.dotsWidthFactor - 1f) * dotsIndicator.dotsSize,
                        dotsIndicator.dotsSize
                    ).toInt(),
                    currentDot
                )
                if (target >= 0 && target < dotsIndicator.dots.size) {
                    val nextDot = dotsIndicator.dots[target]
                    // The next dot grows linearly from dotsSize toward dotsWidthFactor times
                    // dotsSize. With size 10, factor 3 and offset 0.5, its width is 20.
                    setViewWidth(
                        ((dotsIndicator.dotsWidthFactor - 1f) * dotsIndicator.dotsSize * newPositionOffset + dotsIndicator.dotsSize).toInt(),
                        nextDot
                    )
                    val currentDrawable = currentDot.background as DotsGradientDrawable
                    val nextDrawable = nextDot.background as DotsGradientDrawable
                    // Colors are interpolated only when the two colors differ. The current dot
                    // fades from the selected color toward the normal color, while the next dot
                    // does the reverse.
                    if (dotsIndicator.selectedDotColor != dotsIndicator.dotsColor) {
                        val evaluator = dotsIndicator.argbEvaluator
                        val currentColor = evaluator.evaluate(
                            newPositionOffset,
                            dotsIndicator.selectedDotColor,
                            dotsIndicator.dotsColor
                        ) as Int
                        val nextColor = evaluator.evaluate(
                            newPositionOffset,
                            dotsIndicator.dotsColor,
                            dotsIndicator.selectedDotColor
                        ) as Int
                        nextDrawable.setColor(nextColor)
                        // in progress mode every dot up to the current page keeps the selected color
                        if (dotsIndicator.progressMode
                            && newPosition <= (dotsIndicator.pager!! as AttachedPager).currentItem
                        ) {
                            currentDrawable.setColor(dotsIndicator.selectedDotColor)
                        } else {
                            currentDrawable.setColor(currentColor)
                        }
                    }
                }
                dotsIndicator.invalidate()
            }
            1 -> {
                val springDotsIndicator: SpringDotsIndicator =
                    indicator as SpringDotsIndicator
                // Adjacent dot positions lie one dot size plus spacing on both sides apart. The
                // spring target is the current dot's container left edge plus this distance times
                // the offset.
                val distance =
                    springDotsIndicator.dotsSpacing * 2 + springDotsIndicator.dotsSize
                val firstDotLeft = (springDotsIndicator.dots[newPosition].parent as ViewGroup).left
                springDotsIndicator.dotIndicatorSpring?.animateToFinalPosition(distance * newPositionOffset + firstDotLeft)
            }
            else -> {
                val wormDotsIndicator: WormDotsIndicator =
                    indicator as WormDotsIndicator
                val firstDotLeft = (wormDotsIndicator.dots[newPosition].parent as ViewGroup).left.toFloat()
                val nextDotLeft =
                    (wormDotsIndicator.dots[if (target == -1) newPosition else target].parent as ViewGroup).left.toFloat()
                var left: Float
                val width: Float
                // For offsets up to 0.1 the worm covers the current dot, and above 0.9 it covers
                // the next dot. In between, it spans both. With size 10, lefts 0 and 30, and
                // offset 0.5, the worm is at left 0 with width 40.
                when {
                    newPositionOffset in 0f..0.1f -> {
                        left = firstDotLeft
                        width = wormDotsIndicator.dotsSize
                    }
                    newPositionOffset in 0.1f..0.9f -> {
                        left = firstDotLeft
                        width = wormDotsIndicator.dotsSize + (nextDotLeft - firstDotLeft)
                    }
                    else -> {
                        left = nextDotLeft
                        width = wormDotsIndicator.dotsSize
                    }
                }
                wormDotsIndicator.dotIndicatorXSpring?.animateToFinalPosition(left)
                wormDotsIndicator.dotIndicatorWidthSpring?.animateToFinalPosition(width)
            }
        }
        // When scrolling forward, the dots from previousPosition up to lastPosition - 1 are
        // deselected, so moving from 1 to 3 deselects 1 and 2.
        if (previousPosition != -1) { // if it's not the 1st scroll event
            if (lastPosition > previousPosition) {
                for (i in previousPosition until lastPosition) {
                    onPageDeselected(i)
                }
            }
            // When scrolling backward, the dots after the new target through the old target are
            // deselected.
            if (target < previousNextPosition) { // previousNextPosition is never -1 here
                onPageDeselected(previousNextPosition)
                for (i in target + 1..previousNextPosition)
                    onPageDeselected(i)
            }
        }
        // These values are compared against on the next scroll event.
        previousPosition = lastPosition
        previousNextPosition = target
    }

    /**
     * Receives the index of each dot that is no longer part of the current or next pair.
     */
    abstract fun onPageDeselected(position: Int)
}
