/*
 * Wraps a single compression call on the factory's service, passing the bitmap and file name
 * through.
 */
package app.sync

import android.graphics.Bitmap

class BitmapUploadTask(
    private val source: MediaRequestFactory,
    private val bitmap: Bitmap,
    private val fileName: String
) {
    suspend operator fun invoke() = source.service.compressBitmap(bitmap, fileName = fileName)
}
