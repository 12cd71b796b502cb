package au.com.dortelio.ui.board.addcard

import app.api.ApiContext
import app.api.BaseRequest
import app.media2.AddCardRequest
import au.com.dortelio.domain.model.MediaModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A board card's requests: add one, edit one with its media, delete one. */
class BoardCardRepository(private val api: ApiContext) {

    fun addCard(body: JsonObject): Flow<BaseRequest> = flow {
        emit(api.mediaWrapper.execute(AddCardRequest(api.mediaWrapper, body)))
    }

    // The card keeps the media it already has: their urls go in the body, comma-separated, with
    // the centre's folder they are stored under.
    fun editCard(media: List<MediaModel>, centreAlias: String, body: JsonObject): Flow<BaseRequest> = flow {
        body.addProperty("MediaUrls", media.joinToString(",") { it.imgUrl })
        body.addProperty("CentreAlias", centreAlias)
        emit(api.mediaWrapper.updateCard(body))
    }

    fun deleteCard(body: JsonObject): Flow<BaseRequest> = flow { emit(api.deleteCard(body)) }
}
