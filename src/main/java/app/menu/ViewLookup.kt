package app.menu

import android.view.View
import views.ViewFinder

/** ViewFinder's lookup typed as the view the caller expects (null when root lacks the id). */
object ViewLookup {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewFinder.findChildViewById(id, root) as T?
}
