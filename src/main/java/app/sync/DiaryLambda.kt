/*
 * Loads one diary as a flow step. It emits EmptyRequest before the call, then either an
 * IdNameRequest with the failing response's key and label or an ObjectRequest holding the mapped
 * diary.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toDiary
import au.com.dortelio.entity.DiaryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class DiaryLambda(
    private val repository: PostRequestFactory,
    private val centreId  : String,
    private val userId    : String,
    private val token     : String,
    private val diaryId   : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(savedState: FlowCollector<Any?>) {

        val emit = savedState as FlowCollector<BaseRequest>

        emit.emit(EmptyRequest())
        
        // loadDiary takes diaryId second, before userId, unlike the other loaders.
        val response = repository.repository.mediaWrapper.loadDiary(centreId, diaryId, userId, token)

        if (response !is ObjectRequest) {
            emit.emit(IdNameRequest(response.key, response.label))
            return
        }

        // Only the first list entry is kept, so a null or empty payload gives ObjectRequest(null).
        val data = (response.payload as List<DiaryEntity>?)?.firstOrNull()?.toDiary()

        emit.emit(ObjectRequest(data))
    }
}
