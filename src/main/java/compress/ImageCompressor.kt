package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Shrinks large photos before upload: the image is scaled down to fit within maxWidth x maxHeight
 * (keeping its proportions, never enlarged) and written as a JPEG of the given quality into the
 * app's cache.
 */
class ImageCompressor(val context: Context) {
    @JvmField var maxWidth = 612.0f
    @JvmField var maxHeight = 816.0f
    @JvmField var quality = 80

    /** Compresses source (a File or a content Uri) into a cache file called name. */
    fun compress(name: String, source: Any): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("Not an image: $name")

        // Decodes at the largest power-of-two reduction that still covers the target size.
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = open(source).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: throw IllegalArgumentException("Not an image: $name")

        val scale = minOf(1f, maxWidth / decoded.width, maxHeight / decoded.height)
        val bitmap = if (scale < 1f)
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        else decoded

        val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
        val out = File(dir, name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (bitmap !== decoded) bitmap.recycle()
        decoded.recycle()
        return out
    }

    private fun open(source: Any): InputStream = when (source) {
        is File -> source.inputStream()
        is Uri -> context.contentResolver.openInputStream(source) ?: throw IllegalArgumentException("Cannot open $source")
        else -> throw IllegalArgumentException("Unsupported image source: $source")
    }
}
