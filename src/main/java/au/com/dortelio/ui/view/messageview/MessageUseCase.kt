package au.com.dortelio.ui.view.messageview

import app.api.BaseRequest
import app.sync.CommunityService
import app.sync.pinMessage as pinMessageRequest
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last

/**
 * The board's pin request on one message, answered by its last state: a MessageEvent for the
 * message when it went through, else the failure as it came.
 */
class MessageUseCase(private val community: CommunityService) {

    suspend fun pinMessage(centreId: String, userId: String, token: String, message: MessageModel): BaseRequest =
        flow<BaseRequest> { pinMessageRequest(community, centreId, userId, token, message) }.last()
}
