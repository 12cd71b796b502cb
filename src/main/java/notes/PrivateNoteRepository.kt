package notes

import app.api.BaseRequest
import app.api.EmptyRequest
import app.media2.MediaWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A child's private notes, read from the server. */
class PrivateNoteRepository(private val source: MediaWrapper) {

    /** Emits EmptyRequest while loading, then the server's answer. */
    fun getNotes(centreId: String, userId: String, token: String, childId: String): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        emit(source.api { F(centreId, userId, token, childId, it) })
    }
}
