package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the document job, any non-ObjectRequest response is reported as ObjectRequest(false), not
 * as an IdNameRequest.
 */
internal suspend fun FlowCollector<BaseRequest>.AddBlockoutJob(
    bundle: ProfileService,
    centreId: String,
    userId: String,
    token: String,
    children: String,
) {
    emit(EmptyRequest())
    val params = JsonObject()
    params.addProperty("StaffId", userId)
    params.addProperty("Token", token)
    params.addProperty("CentreId", centreId)
    params.addProperty("Status", children)
    val statueRequest = JsonObject()
    statueRequest.add("staff", params)
    val req = bundle.service.mediaWrapper.execute { blockoutRequest(bundle.service.mediaWrapper, statueRequest) }
    emit(
        if (req is ObjectRequest) {
            // True only when the result is "blockout_added".
            ObjectRequest((req.payload as BaseEntity?)?.result == "blockout_added")
        } else ObjectRequest(false)
    )
}
