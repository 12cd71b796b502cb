package app.features

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves media file paths via the [MediaStore] content provider.
 */
class MediaPathResolver(
    @JvmField val context: Context
) {
    /**
     * From Android Q on, this queries the shared external images collection.
     */
    private val contentUri: Uri? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        // Below Q, this is the external images collection of the MediaStore provider.
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns the `_data` column of the first row found at [contentUri], or null if there is none.
     */
    suspend fun getFilePath(): String? {
        val uri = contentUri ?: return null

        // A null cursor yields null; use closes the cursor on every path.
        return getFilePathFromUri(uri)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider has no DATA column; nothing here
                // catches it.
                val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                // Rows are sorted by DATE_ADDED descending, so this is the newest entry.
                cursor.getString(column)
            } else {
                null
            }
        }
    }

    /**
     * Runs [queryMediaStore] on [Dispatchers.IO].
     */
    suspend fun getFilePathFromUri(uri: Uri): Cursor? =
        withContext(Dispatchers.IO) {
            // ContentResolver.query blocks, so it runs off the caller's thread.
            queryMediaStore(uri)
        }

    /**
     * Queries the [android.provider.MediaStore] content provider for a media URI.
     */
    private fun queryMediaStore(uri: Uri): Cursor? = context.contentResolver.query(
        uri, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
    )
}
