package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toDiary
import kotlinx.coroutines.flow.FlowCollector

class DiaryLambda(
    private val savedState: Any?,
    private val repository: PostRequestFactory,
    private val centreId  : String,
    private val userId    : String,
    private val token     : String,
    private val diaryId   : String
){

    suspend fun run(){

        val emit = savedState as FlowCollector<BaseRequest>

        emit.emit(EmptyRequest())
        
        val response = repository.repository.mediaWrapper.loadDiary(centreId, diaryId, userId, token)

        if (response !is ObjectRequest) {
            emit.emit(IdNameRequest(response.key, response.label))
            return
        }

        // Only the first entry is used; a null or empty list emits null rather than an error.
        val data = if (response.payload.isNullOrEmpty()) null else response.payload[0].toDiary()

        emit.emit(ObjectRequest(data))
    }
}
