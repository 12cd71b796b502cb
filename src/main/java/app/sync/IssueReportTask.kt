/*
 * Submits an issue report for a centre as one flow step. After a loading marker, any attached
 * media paths are uploaded together, and the step stops with an upload-failure message if no URL
 * comes back. The report fields are then added to the repository's base JSON, nested under "log"
 * and posted. A successful response becomes a boolean that is true only when the returned entity's
 * result is "added". Any other response becomes an id/label error.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import json.createBaseJson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

class IssueReportTask(
    private val mediaPaths: List<String>?,
    private val deps: ChildRequestFactory,
    private val childId: String,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val centreName: String,
    private val staffName: String,
    private val priorityLevel: Int,
    private val issue: String,
    private val comments: String,
    private val solution: String,
    private val dueDate: String,
    private val location: String,
    private val assignedUsers: List<UserModel>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>) {
        state.emit(EmptyRequest())
        // Attached media is uploaded first; an empty URL means the upload failed
        val mediaUrl = if (mediaPaths.isNullOrEmpty()) {
            ""
        } else {
            // All paths go in one call, and the single URL it returns is stored as MediaUrl.
            val imageUrl = deps.service.uploadFiles(childId, true, "", mediaPaths, "")
            if (imageUrl.url.isEmpty()) {
                state.emit(IdNameRequest(StringRes.upload_fails))
                // Returning here means no report is posted when its media could not be uploaded.
                return
            } else {
                imageUrl.url
            }
        }
        // The report fields are added on top of whatever createBaseJson already puts in the
        // object.
        val bodyObj = deps.repository.createBaseJson().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("StaffId", staffId)
            addProperty("Staff", staffName)
            addProperty("Token", token)
            addProperty("PriorityLevel", priorityLevel)
            addProperty("Issue", issue)
            addProperty("Comments", comments)
            addProperty("Solution", solution)
            addProperty("DueDate", dueDate)
            addProperty("Location", location)
            addProperty("MediaUrl", mediaUrl)
            // Only user ids are sent, so two users give an array of their two ids, and a null list
            // gives an empty array.
            add(
                "StaffAssignedIds",
                Gson().toJsonTree(assignedUsers?.map { userModel -> userModel.id }.orEmpty()),
            )
        }
        // The remote endpoint receives the report wrapped as {"log": {...}}.
        val bodyParams = JsonObject().apply {
            add("log", bodyObj)
        }
        val result = deps.repository.remoteDataSource.submitIssueReport(bodyParams)
        when (result) {
            is ObjectRequest -> {
                // A null entity or any result other than "added" emits false rather than an error
                // request.
                val entityValue = result.payload as BaseEntity?
                state.emit(ObjectRequest(entityValue?.result == "added"))
            }

            else -> state.emit(IdNameRequest(result.key, result.label))
        }
    }
}
