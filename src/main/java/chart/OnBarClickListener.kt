package chart

import barchart.BarChartModel

/** Told which bar of a bar chart was tapped. */
fun interface OnBarClickListener {
    fun onBarClick(model: BarChartModel)
}
