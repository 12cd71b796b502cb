package app.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import app.media.ui.MediaItemClickListener
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.ui.preview.PreviewActivity

/**
 * Opens the full-screen preview of a media list (comma-separated urls) at the tapped item. kind
 * names the caller and changes nothing.
 */
class MediaUrlLoader(
    private val context: Context,
    private val mediaUrl: String,
    private val kind: Int,
) : MediaItemClickListener {

    /** The media of a board card. */
    constructor(context: Context, card: BoardModel) : this(context, card.mediaUrls, 0)

    override fun onItemAction(position: Int, view: View, data: Any?) {
        context.startActivity(Intent(context, PreviewActivity::class.java).apply {
            putExtra("intent_preview_media", mediaUrl)
            putExtra("intent_preview_is_local", false)
            putExtra("intent_preview_media_post", position)
        })
    }

    /** A double tap does nothing here. */
    override fun onItemClick(view: View) {
    }
}
