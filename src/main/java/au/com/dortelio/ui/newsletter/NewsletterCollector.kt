package au.com.dortelio.ui.newsletter

import app.api.BaseRequest
import app.menu2.NewsletterLoadAction
import kotlin.coroutines.Continuation

// Each state of the newsletters request, to the view model's newsletterState (NewsletterLoadAction).
class NewsletterCollector(private val viewModel: NewsletterViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = NewsletterLoadAction(viewModel)(request)
}
