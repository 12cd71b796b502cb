package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import au.com.dortelio.ui.view.messageview.MessageView

/**
 * The end of an animation that a view started on itself; kind 3 is MessageView's comment list
 * fading out, which then leaves the layout.
 */
class d_2(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        (target as MessageView).binding.llComments.visibility = View.GONE
    }
}
