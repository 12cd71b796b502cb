package ui.preview

import databinding.FragmentPreviewImageBinding
import holder.ValueHolder
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloadTask(private val owner: MediaPreviewFragment, private val source: ValueHolder) {
    suspend fun download() {
        // A malformed URL, a failed stream or a bad binding cast all end up in the catch below.
        try {
            val processor = (owner.binding as FragmentPreviewImageBinding).imvPreview
                .fromStream(
                    URL(source.value as String)
                        .openStream()
                )
            processor.loadListener = ImageDownloadListener(owner)
            processor.errorListener = ImageDownloadListener(owner)
            processor.load()
        } catch (e: Exception) {
            // The error handler is switched onto the main dispatcher. The download itself stays on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) { DownloadErrorHandler(owner).invoke() }
        }
    }
}
