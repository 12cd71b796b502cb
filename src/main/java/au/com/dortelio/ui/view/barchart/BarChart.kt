/*
 * Draws a simple bar chart as child views inside one LinearLayout: barType 0 stacks horizontal
 * bars from top to bottom, and any other type lines vertical bars along the bottom. Styling comes
 * from XML attributes in the two-argument constructor, while the one-argument constructor keeps
 * the field defaults, including maxValue 0. Each add method inflates one bar and checks its
 * required child views. bindBar then colours the bar, scales its length against maxValue, starts
 * its animation and inserts it into the container.
 */
package au.com.dortelio.ui.view.barchart

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import animation.BarAnimatorUpdateListener
import au.com.dortelio.ui.view.CustomTextView
import barchart.BarChartModel
import chart.OnBarClickListener
import app.binding.BarHorizontalBinding
import synedor.ItemClickListener
import resources.IdRes
import resources.LayoutRes
import resources.Styleable
import views.ViewFinder
import java.util.Locale
import java.util.Random

class BarChart : FrameLayout {
    private var context: Context? = null
    /**
     * 0 selects the vertical container in setupLayouts; bindBar treats 1 as the row of vertical
     * bars.
     */
    private var barType = 0
    private var barWidth = 0
    private var barColor = 0
    private var textSize = 0
    /**
     * Denominator for bar scaling; while it is 0, both add methods return without adding anything,
     * which also keeps bindBar from dividing by zero.
     */
    private var maxValue = 0
    private var textColor = 0
    private var showAutoColor = false
    private var barSpaces = 0
    /**
     * Set after the first bar is placed, so only later bars get the barSpaces gap before them.
     */
    private var hasBars = false
    private var showValue = true
    private var showAnimation = true
    private val bars: ArrayList<BarChartModel> = ArrayList()
    private var verticalLayout: LinearLayout? = null
    private var horizontalLayout: LinearLayout? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        this.context = context
        setupLayouts()
    }

    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
        context = c
        val typedArray = c.obtainStyledAttributes(attrs, Styleable.BarChart, 0, 0)
        barType = typedArray.getInt(Styleable.BarChart_bar_type, 1)

        // densityDpi / 160 converts dp to pixels, so at 480 dpi the default 45dp width becomes 135
        // px.
        barWidth = typedArray.getDimensionPixelSize(
            Styleable.BarChart_bar_width,
            (c.resources.displayMetrics.densityDpi / 160f * 45f).toInt()
        )
        barColor = typedArray.getColor(Styleable.BarChart_bar_color, Color.BLUE)
        // Read in pixels, then divided back by the density: at 480 dpi the 13dp default is 39 px
        // and ends as 13, the unit setTextSize(float) expects.
        textSize = typedArray.getDimensionPixelSize(
            Styleable.BarChart_bar_text_size,
            (c.resources.displayMetrics.densityDpi / 160f * 13f).toInt()
        )
        // Stored in scaled pixels
        textSize = (textSize / (c.resources.displayMetrics.densityDpi / 160f)).toInt()
        textColor = typedArray.getColor(Styleable.BarChart_bar_text_color, Color.WHITE)
        showAutoColor = typedArray.getBoolean(Styleable.BarChart_bar_show_auto_color, false)
        maxValue = typedArray.getInt(Styleable.BarChart_bar_max_value, DEFAULT_VALUE)
        barSpaces = typedArray.getDimensionPixelSize(
            Styleable.BarChart_bar_spaces,
            (c.resources.displayMetrics.densityDpi / 160f * 5f).toInt()
        )
        showValue = typedArray.getBoolean(Styleable.BarChart_bar_show_value, true)
        showAnimation = typedArray.getBoolean(Styleable.BarChart_bar_show_animation, true)
        // The TypedArray must not be read after recycling, so every attribute is read above this
        // line.
        typedArray.recycle()
        setupLayouts()
    }

    /**
     * Runs once per constructor, after the attributes are read, so barType and showAnimation
     * already hold their final values; LayoutTransition animates children as bars are added.
     */
    private fun setupLayouts() {
        val context = context

        if (barType == 0) {
            val layout = LinearLayout(context)
            verticalLayout = layout
            layout.apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.START
            }
            if (showAnimation) layout.layoutTransition = LayoutTransition()
            addView(layout)
        } else {
            val layout = LinearLayout(context)
            horizontalLayout = layout
            layout.apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.BOTTOM
                if (showAnimation) layout.layoutTransition =
                    LayoutTransition()
            }
            addView(layout)
        }
    }

    /**
     * The vertical container is passed only to supply layout params, since attachToRoot is false;
     * an index of -1 appends.
     */
    fun addHorizontalBar(index: Int, maxValue: Int, model: BarChartModel) {
        if (maxValue == 0 || this.maxValue == 0) return

        val inflater = LayoutInflater.from(context)
        val barLayout = inflater.inflate(
            LayoutRes.layout_bar_horizontal, verticalLayout, false
        )
        // missingId follows each lookup, so if any of the three views is absent the exception
        // names the first one not found.
        var missingId = IdRes.linear_bar
        val linearBar = ViewFinder.findChildViewById(missingId, barLayout) as LinearLayout?
        if (linearBar != null) {
            missingId = IdRes.tv_bar
            val barText = ViewFinder.findChildViewById(missingId, barLayout) as CustomTextView?
            if (barText != null) {
                missingId = IdRes.tv_text_title
                val titleText = ViewFinder.findChildViewById(missingId, barLayout) as CustomTextView?
                if (titleText != null) {
                    val itemView = BarHorizontalBinding(
                        barLayout as LinearLayout, linearBar, barText, titleText, 21
                    )
                    bindBar(index, maxValue, model, itemView.root as LinearLayout)
                    return
                }
            }
        }
        val resourceName = barLayout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun addVerticalBar(index: Int, maxValue: Int, model: BarChartModel) {
        if (maxValue == 0 || this.maxValue == 0) return

        val inflater = LayoutInflater.from(context)
        // Falls back to the vertical container for inflation params when there is no horizontal
        // one; only the bar and value views are checked here.
        val barLayout = inflater.inflate(
            LayoutRes.layout_bar_vertical, horizontalLayout ?: verticalLayout, false
        )
        var missingId = IdRes.linear_bar
        if (ViewFinder.findChildViewById(missingId, barLayout) != null) {
            missingId = IdRes.tv_bar
            if (ViewFinder.findChildViewById(missingId, barLayout) != null) {
                bindBar(index, maxValue, model, barLayout as LinearLayout)
                return
            }
        }
        val resourceName = barLayout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun bindBar(
        index: Int,
        maxValue: Int,
        model: BarChartModel,
        barLayout: LinearLayout
    ) {
        val progressBar = barLayout.findViewById<View>(IdRes.linear_bar)!!
        progressBar.setBackgroundColor(
            when {
                // Colour precedence is a non-zero model colour first, then a random opaque colour
                // per bar when showAutoColor is set, otherwise the configured barColor.
                model.barColor != 0 -> model.barColor
                showAutoColor -> Random().let { random ->
                    Color.argb(
                        255, random.nextInt(256), random.nextInt(256), random.nextInt(256)
                    )
                }
                else -> barColor
            }
        )

        // Integer scaling by the chart's maxValue: a barValue of 30 with a passed maxValue of 200
        // over a chart maxValue of 100 gives 60, and fractions are truncated.
        val progressBarValue = model.barValue * maxValue / this.maxValue

        // This is the same params object the view holds, so the margins set below apply without
        // reassigning it.
        val barParams = barLayout.layoutParams as ViewGroup.MarginLayoutParams

        val titleText = barLayout.findViewById<TextView>(IdRes.tv_text_title)!!
        titleText.text = model.barTextTitle

        if (showValue) (barLayout.findViewById<View>(IdRes.tv_bar) as TextView).apply {
            // An empty barTextValue falls back to the numeric barValue.
            this.text = if (model.barTextValue.isEmpty()) {
                String.format(Locale.getDefault(), "%d", model.barValue)
            } else {
                String.format(Locale.getDefault(), "%s", model.barTextValue)
            }
            this.setTextSize(textSize.toFloat())
            this.setTextColor(textColor)
        } else barLayout.findViewById<View>(IdRes.tv_bar)!!.visibility = View.GONE

        val animView = barLayout.findViewById<LinearLayout>(IdRes.linear_bar)!!
        val animation =
            ValueAnimator.ofInt(DEFAULT_VALUE, progressBarValue)
        animation.addUpdateListener(BarAnimatorUpdateListener(1, this, animView))
        // With animations off the animator still runs, at zero duration, so its update listener
        // receives the final value at once.
        animation.duration =
            if (showAnimation) 500L else 0L
        animation.start()
        barLayout.setOnClickListener(ItemClickListener(3, this, model))
        // Tagging the view with its model lets code that holds only the view recover the bar's
        // data.
        barLayout.tag = model

        if (barType == 1) {
            barLayout.layoutParams.width = barWidth
            if (hasBars) barParams.leftMargin = barSpaces

            // -1 appends; an index from 0 up to the child count inserts at that position, and a
            // larger index adds nothing.
            if (index != -1) {
                if (index <= horizontalLayout?.childCount!!)
                    horizontalLayout?.addView(barLayout, index)
            } else horizontalLayout?.addView(barLayout)
        } else {
            if (hasBars)
                barParams.topMargin = barSpaces
            if (index != -1) {
                if (index <= verticalLayout?.childCount!!)
                    verticalLayout?.addView(barLayout, index)
            } else verticalLayout?.addView(barLayout)
        }
        // Nothing here sets it back to false, so every bar after the first gets the spacing
        // margin.
        hasBars = true
    }

    fun setOnBarClickListener(onBarClickListener: OnBarClickListener?) {
    }
}
