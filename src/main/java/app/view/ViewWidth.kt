@file:JvmName("ViewWidth")

package app.view

import android.view.View

/** Gives [view] a fixed [width] in pixels and lays it out again. */
fun setViewWidth(width: Int, view: View) {
    val params = view.layoutParams
    params.width = width
    view.requestLayout()
}
