/*
 * Fills itself with a single media child for one URL, choosing a thumbnail-style view or a
 * pager-style view from a stored preference. Each setMedia call clears the previous child first,
 * so calling it again swaps the content rather than stacking views.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.pagermediaview.PagerMediaView
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView
import app.media.ui.MediaItemClickListener
import app.convert.AppPreferences
import app.calendar.MediaUrlLoader

class MediaView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {
    /**
     * Convenience form that falls back to the default click handling.
     */
    fun setMedia(act: BaseActivity<*>, mediaUrl: String) {
        setMedia(act, mediaUrl, null)
    }

    fun setMedia(
        act: BaseActivity<*>,
        mediaUrl: String,
        itemClickListener: MediaItemClickListener?
    ) {
        removeAllViews()
        val mediaView: LinearLayout
        // Without a caller listener, clicks go to a MediaUrlLoader built from the activity and the
        // same URL.
        val clickListener =
            itemClickListener ?: MediaUrlLoader(act, mediaUrl, 0)
        // The check is != false, so both a true value and missing preferences (null) choose the
        // thumbnail view; only an explicit false picks the pager.
        if (AppPreferences.preferences?.getBoolean(
                "pref_setting_timeline_type", true
            ) != false
        ) {
            mediaView = ThumbMediaView(context, null)
            mediaView.setMedia(mediaUrl, clickListener)
        } else {
            mediaView = PagerMediaView(context, null)
            mediaView.setMedia(mediaUrl, clickListener)
        }
        mediaView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(mediaView)
    }
}
