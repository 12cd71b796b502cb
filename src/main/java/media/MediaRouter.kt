package media

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import navigation.Navigator

/** Where media is picked and shown from the screens that attach it. */
object MediaRouter {
    @JvmStatic
    fun pickMedia(context: Context, launcher: ActivityResultLauncher<*>, showVideo: Boolean, selected: List<*>?) =
        app.media.pickMedia(context, launcher, showVideo, selected)

    /**
     * Shows an attachment by its type: a video in the player, anything else (photo, document) in
     * the file viewer. isLocal tells a file on the device from a URL.
     */
    @JvmStatic
    fun showMedia(context: Context, url: String?, type: String?, isLocal: Boolean, canDownload: Boolean, canShare: Boolean, canDelete: Boolean) {
        if (type == "video") Navigator.openVideo(context, url.orEmpty(), isLocal) else Navigator.openFile(context, url.orEmpty())
    }
}
