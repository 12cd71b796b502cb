package messaging

import app.api.EmptyRequest
import app.message.MessageStatusCollector
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.view.messageview.MessageViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Likes the message, or takes the like back; the request's states go to the view model's
// mutableMessages (MessageStatusCollector).
class LikeMessageTask(
    private val viewModel: MessageViewModel, private val message: MessageModel, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MessageStatusCollector(viewModel)
        collector.collect(EmptyRequest())
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        val userName = ub1.i.Q()
        collector.collect(withContext(Dispatchers.IO) {
            viewModel.messageUseCase.like(centreId, userId, token, userName, message)
        })
    }
}
