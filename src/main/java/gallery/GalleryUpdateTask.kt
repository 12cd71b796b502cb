/*
 * Runs as a coroutine body that emits loading to the gallery state, reads one page of MediaStore
 * files on the IO dispatcher, then emits the list. query() builds an OR selection from the kinds
 * asked for, pages with limit and offset in the form the running Android version accepts, and maps
 * each row to a MediaModel, ticking rows whose path is already chosen.
 */
package gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.ui.common.emitState
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.gallery.GalleryModelView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import state.UiState

/**
 * Loads one page (page, from 0) of the device's media for the gallery tab of the media picker,
 * newest first: photos always, videos, PDFs and audio when asked. Media already chosen (selected,
 * matched by path) come back ticked. The gallery's state shows loading, then the page.
 */
class GalleryUpdateTask(
    private val model: GalleryModelView,
    private val showVideo: Boolean,
    private val showPdf: Boolean,
    private val showAudio: Boolean,
    private val page: Int,
    private val activity: BaseActivity<*>,
    private val selected: List<*>?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = model.galleryState as FlowCollector<UiState>
        // Emitted before the IO switch so loading shows while the query runs.
        emitState(model, state, EmptyRequest())
        val media = withContext(Dispatchers.IO) { query() }
        emitState(model, state, ObjectRequest(media))
    }

    private fun query(): ArrayList<MediaModel> {
        // Only MediaModel entries with a non-empty path count; a null selected or other items add
        // nothing.
        val chosen = selected.orEmpty().mapNotNull { (it as? MediaModel)?.path?.takeIf { p -> p.isNotEmpty() } }.toSet()
        val files = MediaStore.Files.getContentUri("external")
        // Images are always in; each flag adds one clause, e.g. showVideo and showPdf give
        // (MEDIA_TYPE=IMAGE OR MEDIA_TYPE=VIDEO OR MIME_TYPE='application/pdf').
        val kinds = mutableListOf("${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
        if (showVideo) kinds += "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        if (showAudio) kinds += "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO}"
        if (showPdf) kinds += "${MediaStore.Files.FileColumns.MIME_TYPE}='application/pdf'"
        // The cursor reads below use these positions: 0 id, 1 path, 2 name, 3 media type, 4 mime
        // type, 5 size, 6 duration; reordering breaks them.
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION
        )
        val order = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        val selection = kinds.joinToString(" OR ", "(", ")")
        val result = ArrayList<MediaModel>()
        // From Android 11 the media provider takes the page as query arguments and refuses LIMIT in the sort order.
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.contentResolver.query(files, projection, bundleOf(
            ContentResolver.QUERY_ARG_SQL_SELECTION to selection, ContentResolver.QUERY_ARG_SQL_SORT_ORDER to order,
            ContentResolver.QUERY_ARG_LIMIT to PAGE_SIZE, ContentResolver.QUERY_ARG_OFFSET to page * PAGE_SIZE), null)
        else activity.contentResolver.query(files, projection, selection, null, "$order LIMIT $PAGE_SIZE OFFSET ${page * PAGE_SIZE}")
        // A null cursor yields an empty page; use closes the cursor even if a row throws.
        cursor?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                // A null path becomes empty, which never matches chosen since it holds only
                // non-empty paths.
                val path = c.getString(1).orEmpty()
                // The mime check comes first, so a PDF row is labelled pdf whatever its media
                // type; rows matching none become image.
                val kind = when {
                    c.getString(4) == "application/pdf" -> "pdf"
                    c.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> "video"
                    c.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> "audio"
                    else -> "image"
                }
                // The uri joins the files collection with the row id; extension is the text after
                // the last dot, or empty if there is none.
                result += MediaModel(
                    mediaType = kind, type = kind, name = c.getString(2).orEmpty(), path = path, filePath = path,
                    size = c.getLong(5), duration = c.getLong(6), isGallery = true, id = id,
                    fileName = c.getString(2).orEmpty(), uri = ContentUris.withAppendedId(files, id).toString(),
                    extension = path.substringAfterLast('.', "")
                ).also { it.isSelected = path in chosen }
            }
        }
        return result
    }

    private companion object {
        /**
         * Page n starts at row n*60, so page 2 reads rows 120 to 179.
         */
        const val PAGE_SIZE = 60
    }
}
