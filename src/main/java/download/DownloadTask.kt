package download

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.imageupload.SaveUrlToGallery
import app.ui.common.emitState
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import state.UiState

/**
 * Saves the viewed media (URLs, or media models by their URL) to the device's gallery, one after
 * the other off the main thread. The screen is told through the view model's shared flow: loading
 * first, then true when every item was saved and false otherwise.
 */
class DownloadTask(
    private val model: DownloadViewModel,
    private val medias: List<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flow = model.mutableSharedFlow as FlowCollector<UiState>
        emitState(model, flow, EmptyRequest())
        var saved = medias.isNotEmpty()
        for (media in medias) {
            val url = when (media) {
                is MediaModel -> media.url.ifEmpty { media.mediaUrl }
                else -> media?.toString().orEmpty()
            }
            @Suppress("UNCHECKED_CAST")
            val save = SaveUrlToGallery(url, System.currentTimeMillis(), model.repository, null)
                as suspend (CoroutineScope) -> Boolean
            if (!withContext(Dispatchers.IO) { save(this) }) saved = false
        }
        emitState(model, flow, ObjectRequest(saved))
    }
}
