package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector
import json.JsonRequestFactory

/**
 * Emits EmptyRequest, then either an error label or true/false for whether the result was
 * "recorded".
 */
internal suspend fun FlowCollector<BaseRequest>.recordAttendance(
    repository: ProfileService, accountId: String, centre: String,
    commentId: String, classroom: String, upload: String
) {
    this.emit(EmptyRequest())
    val attendance = JsonRequestFactory.createServiceBody(repository.service).apply {
        this.addProperty("Token", commentId)
        this.addProperty("StaffId", centre)
        this.addProperty("ChildId", upload)
        this.addProperty("Centre", classroom)
    }
    // The same attendance object is passed as the first argument and also as the value under
    // "attendance".
    val body = JsonBuilderUtil.addPropertyAndWrap(
        attendance, "CentreId", accountId, "attendance", attendance
    )
    val notification = repository.service.api.recordAttendance(body)
    if (notification !is ObjectRequest) {
        // Only the label is forwarded. The key is not passed.
        this.emit(IdNameRequest(label = notification.label))
        return
    }
    // A null model or any other result gives false.
    this.emit(ObjectRequest((notification.model as BaseEntity?)?.result == "recorded"))
}
