package au.com.dortelio.ui.board.addcard

import app.api.ApiContext
import app.api.BaseRequest
import app.sync.AddCardRequester
import app.sync.ChildRequestFactory
import app.sync.NotificationService
import app.sync.updateCard
import au.com.dortelio.domain.model.MediaModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A board card's requests: a new one (AddCardRequester), an edit with its media (updateCard
 * uploads the new files, keeps the stored ones' urls and sends them as the card's MediaUrl), a
 * delete.
 */
class BoardCardRepository(
    private val api: ApiContext,
    private val notifications: NotificationService,
    private val files: ChildRequestFactory
) {

    fun addCard(body: JsonObject): Flow<BaseRequest> = AddCardRequester(notifications, body).request()

    // The media go under the centre's folder; the body goes wrapped as the card.
    fun editCard(media: List<MediaModel>, centreAlias: String, body: JsonObject): Flow<BaseRequest> = flow {
        updateCard(media, files, centreAlias, JsonObject().apply { add("card", body) })
    }

    fun deleteCard(body: JsonObject): Flow<BaseRequest> = flow { emit(api.deleteCard(body)) }
}
