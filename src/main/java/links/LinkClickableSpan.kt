package links

import android.text.style.ClickableSpan
import android.view.View
import navigation.Navigator

/** A web link inside a message's text: tapping it opens the link from [owner]'s screen. */
class LinkClickableSpan(private val link: String, private val owner: View) : ClickableSpan() {
    override fun onClick(widget: View) {
        Navigator.openUrl(owner.context, link, "")
    }
}
