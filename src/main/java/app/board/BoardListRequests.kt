package app.board

import app.api.BaseRequest
import app.sync.PostDetailRequestFactory
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Adds a list named [title] to the board [boardId] and emits the request's result. */
fun PostDetailRequestFactory.addBoardList(
    userId: String, centreId: String, token: String, boardId: String, title: String
): Flow<BaseRequest> = flow {
    val body = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("BoardId", boardId)
        addProperty("ListName", title)
    }
    emit(repository.mediaWrapper.api { k0(body, it) })
}
