@file:JvmName("MediaPicker")

package app.media

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import navigation.Navigator

/**
 * Opens the media picker for a result through [launcher], with [selected] already ticked;
 * [showVideo] lets videos be picked as well as photos.
 */
fun pickMedia(context: Context, launcher: ActivityResultLauncher<*>, showVideo: Boolean, selected: List<*>?) =
    Navigator.openMediaPicker(context, launcher, selected, showVideo, false, false, false)
