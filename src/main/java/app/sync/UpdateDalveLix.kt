/*
 * Updates and creates staff communication diary entries, and loads a room's user list.
 * updateDalveLix emits an EmptyRequest and builds a body from the user, centre and staff fields
 * plus params[0] as Id. It adds params[1] through JsonBuilderUtil.addNamedValue and sends an
 * UpdateDiaryRequest, and every outcome becomes a DalveLixResult carrying the caller's action
 * code. DalveLixSubmitter first uploads any media and stops with an upload error if no URL comes
 * back. Otherwise it posts the entry with that URL and emits the API result.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.diary.ui.DalveLixResult
import app.media2.MediaWrapper as RemoteDataSource
import json.JsonRequestFactory
import app.media2.UpdateDiaryRequest
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import app.api.IdNameRequest
import app.res.StringRes

suspend fun FlowCollector<BaseRequest>.updateDalveLix(
    holder: CentreRequestFactory,
    centreId: String,
    userId: String,
    token: String,
    staff: String,
    params: Array<String>,
    action: Int
) {
    emit(EmptyRequest())
    val json = JsonRequestFactory.createCentreJsonObject(holder.centreApi).apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Staff", staff)
        // params needs at least two elements: index 0 is the entry Id and index 1 the description.
        // A shorter array throws ArrayIndexOutOfBoundsException before the request is sent, after
        // EmptyRequest has been emitted.
        addProperty("Id", params[0])
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Description", params[1], "dalveLix", it)
    }
    val dataSource = holder.centreApi.dataSource as RemoteDataSource
    dataSource.safeApiCall(UpdateDiaryRequest(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // action is passed through unchanged in both outcomes. Success requires result
            // "dalvelix_updated".
            emit(
                ObjectRequest(
                    DalveLixResult(
                        isSuccess = (apiResponse.payload as BaseEntity?)?.result == "dalvelix_updated",
                        action = action
                    )
                )
            )
        } else {
            // Unlike the other calls, a failed response becomes an unsuccessful DalveLixResult,
            // not a key and label.
            emit(
                ObjectRequest(DalveLixResult(false, action))
            )
        }
    }
}

// The children in one room today; flag is not used here.
class UserListLoadContinuation(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    private val flag: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.centreApi.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            x2(centreId, userId, token, roomId, it)
        }
}

class UpdateDalveLix(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val staff: String,
    private val params: Array<String>, private val action: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.updateDalveLix(factory, centreId, userId, token, staff, params, action)
}

// Adds a staff communication diary entry, with its media uploaded first.
class DalveLixSubmitter(
    private val media: List<Any>?, private val builder: ReflectionJsonBuilder, private val alias: String,
    private val centreId: String, private val userId: String, private val token: String,
    private val staffIds: List<*>?, private val title: String, private val type: String,
    private val startTime: String, private val endTime: String, private val note: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // As in the other calls, the EmptyRequest is emitted before the upload, so it arrives even
        // when the upload fails.
        collector.emit(EmptyRequest())
        // An upload is attempted only when media has items. With no media, url is "" and the entry
        // is posted without a file.
        val url = if (media.isNullOrEmpty()) "" else builder.service.uploadFiles(alias, true, "", media, "").url
        // A non-empty media list with an empty returned url counts as a failed upload. An
        // IdNameRequest with StringRes.upload_fails is emitted and nothing is posted.
        if (!media.isNullOrEmpty() && url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = builder.centreApi.mediaWrapper.api {
            // StaffIds is passed as the list itself, possibly null, and startTime and endTime are
            // sent as StartDate and EndDate.
            e0(jsonBody("dalveLix", "CentreId" to centreId, "UserId" to userId, "Token" to token, "StaffIds" to staffIds,
                "Title" to title, "Type" to type, "StartDate" to startTime, "EndDate" to endTime, "Note" to note,
                "MediaUrl" to url), it)
        }
        // Unlike in updateDalveLix, the result is emitted exactly as api returned it, not turned
        // into a DalveLixResult or a success flag.
        collector.emit(result)
    }
}
