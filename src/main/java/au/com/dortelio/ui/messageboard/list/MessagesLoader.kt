package au.com.dortelio.ui.messageboard.list

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.messageboard.GetMessagesResult
import app.sync.parse
import au.com.dortelio.domain.model.MessageModel
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * One page of the board: [limit] messages from [skip] on, under [filter] ("-" for all). The page
 * goes out as a GetMessagesResult that replaces the list, or with [loadMore] is appended to it.
 */
class MessagesLoader(
    private val viewModel: MessageListViewModel,
    private val centreId: String, private val userId: String, private val token: String,
    private val skip: Int, private val filter: String, private val loadMore: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val wrapper = viewModel.dataSource.mediaWrapper
        val response: BaseRequest = wrapper.api { I(centreId, userId, token, LIMIT, skip, filter, it) }
        if (response !is ObjectRequest) return collector.emit(response)
        val messages: List<MessageModel>? = (response.payload as ResponseBody?).parse(object : TypeToken<List<MessageModel>>() {}.type)
        collector.emit(ObjectRequest(GetMessagesResult(messages?.let { ArrayList(it) }, loadMore)))
    }

    companion object {
        const val LIMIT = 20
    }
}
