package excursion

import app.api.BaseRequest
import au.com.dortelio.ui.excursion.ExcursionViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the signed consent upload to the view model's confirm result flow (FetchExcursionStatusLambda). */
class UploadResultHandler(private val model: ExcursionViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = FetchExcursionStatusLambda(model)(request)
}
