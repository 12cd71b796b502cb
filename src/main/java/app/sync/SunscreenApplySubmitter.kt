/*
 * Records a sunscreen application for one child and reports success as ObjectRequest(true). Any
 * failure is reported as IdNameRequest carrying the response's label. It emits EmptyRequest before
 * building the body.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.sunscreenQuery
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.BaseEntity
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector

class SunscreenApplySubmitter(
    private val source: AccountRequests,
    private val centreId: String,
    private val appliedBy: String,
    private val token: String,
    private val centreName: String,
    private val report: ReportModel,
    private val appliedTime: String
) {
    suspend fun submit(savedState: FlowCollector<BaseRequest>) {
        savedState.emit(EmptyRequest())
        val config = source.source
        // Centre id and name come from the constructor, while only the child fields come from the
        // report.
        val body = JsonRequestFactory.createJson(config).apply {
            addProperty("AppliedBy", appliedBy)
            addProperty("Token", token)
            addProperty("ChildId", report.childId)
            addProperty("Child", report.child)
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("AppliedTime", appliedTime)
        }
        val response = config.mediaWrapper.request(
            config.mediaWrapper.sunscreenQuery(body)
        )
        // A request that fails and a reply whose result is not exactly "recorded" both end here
        // with the same error shape, a null key and the response's label.
        if (response !is ObjectRequest || (response.payload as BaseEntity?)?.result != "recorded") {
            savedState.emit(IdNameRequest(null, response.label))
            return
        }
        // Success carries only true; the server's payload is not forwarded.
        savedState.emit(ObjectRequest(true))
    }
}
