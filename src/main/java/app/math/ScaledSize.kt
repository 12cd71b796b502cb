@file:JvmName("ScaledSize")

package app.math

/** (a - b) * c + d: with a = 1 and b a page offset, the size shrinks from c + d to d. */
fun scaledSize(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d
