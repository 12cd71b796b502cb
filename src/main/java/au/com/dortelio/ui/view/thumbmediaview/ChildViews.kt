package au.com.dortelio.ui.view.thumbmediaview

import android.view.View
import views.ViewFinder

/** ViewFinder's look-up, typed by the caller: the child with this id, or null when there is none. */
object ChildViews {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChild(id: Int, root: View): T? = ViewFinder.findChildViewById(id, root) as T?
}
