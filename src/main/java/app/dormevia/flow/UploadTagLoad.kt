package app.dormevia.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine DormeViaActivity launches in the view model's scope: it runs the upload tag loader.
 */
class UploadTagLoad(
    private val loader: UploadTagOutcomeLoader,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader.load()
}
