package sync

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.toBoard
import app.sync.PostDetailRequestFactory
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.entity.BoardEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the board [boardId] with its lists and cards ([status] "-" for all): EmptyRequest, then the
 * lists and cards as BoardModels or the failure.
 */
class PostDetailRequest(
    private val repository: PostDetailRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val boardId: String,
    private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = repository.repository.mediaWrapper.api { r1(centreId, userId, token, boardId, status, it) }
        val board = result.payload as BoardEntity?
        if (result !is ObjectRequest || board == null) return collector.emit(result)
        // Each list, then its cards, all with the list's id and name (BoardObserver makes a column of each).
        val items = ArrayList<BoardModel>()
        for (list in board.lists.orEmpty()) {
            val name = list.title ?: list.name ?: list.listName.orEmpty()
            for (item in listOf(list) + list.cards.orEmpty()) items.add(item.toBoard().apply { listId = list.id.orEmpty(); listName = name })
        }
        collector.emit(ObjectRequest(items))
    }
}
