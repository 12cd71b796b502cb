package publicmode

import app.api.BaseRequest
import app.publicmode.PublicModeHomeStatusCollector2
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the staff signature sign-in to the home screen's sign-in events (the first commit's PublicModeHomeStatusCollector2). */
class PublicModeUploadCollector(private val model: PublicModeHomeViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = PublicModeHomeStatusCollector2(model, request)
}
