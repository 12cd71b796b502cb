package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asQipModel
import au.com.dortelio.entity.QipEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.loadQip(
    services: NotificationService,
    userId: String,
    token: String,
    centreId: String
) {
    emit(EmptyRequest())

    val remote = services.repository.remote
    val response = remote.execute { remote.loadQipCall(centreId, userId, token) }

    // Both code and message are passed on to the collector.
    if (response !is ObjectRequest) {
        return emit(IdNameRequest(response.key, response.label))
    }

    // A null payload emits ObjectRequest(null) rather than an error.
    val entity = response.payload as QipEntity?
    emit(ObjectRequest(entity?.asQipModel()))
}
