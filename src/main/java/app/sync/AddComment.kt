/*
 * Posts a staff comment to the remote service and wraps the call, along with two list loaders, as
 * suspend lambdas that write into a flow. addComment emits an EmptyRequest, builds a JSON body
 * from the id, token and centre, passes it through JsonBuilderUtil.addNamedValue with the
 * staffName argument, and sends it as a PostCommentRequest through the MediaWrapper. The outcome
 * reaches the collector as a second item: a Boolean success flag, or an IdNameRequest carrying the
 * response's key and label. Each fetch class hands collector.load an entity-to-model mapper and a
 * request builder.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.media2.PostCommentRequest
import app.media2.MediaWrapper as RemoteDataSource
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.entity.BranoTorEntity
import app.mapper.EntityMapper
import au.com.dortelio.entity.InjuryEntity

suspend fun FlowCollector<BaseRequest>.addComment(
    holder: CommunityService,
    id: String,
    token: String,
    centreId: String,
    staffName: String
) {
    // The EmptyRequest goes out before any JSON is built or sent, so collectors see it first and
    // the result comes as a second item.
    emit(EmptyRequest())
    val json = JsonRequestFactory.createJsonObject(holder.api).apply {
        addProperty("Id", id)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Comments", staffName, "staff", it)
    }
    // The cast requires holder.api.dataSource to be a MediaWrapper; any other type throws
    // ClassCastException here, after EmptyRequest has already been emitted.
    val dataSource = holder.api.dataSource as RemoteDataSource
    dataSource.safeApiCall(PostCommentRequest(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // Success is true only when the payload's result equals "comments_added". A null
            // payload, or for example result "error", emits ObjectRequest(false).
            emit(ObjectRequest((apiResponse.payload as BaseEntity?)?.result == "comments_added"))
        } else {
            emit(IdNameRequest(apiResponse.key, apiResponse.label))
        }
    }
}

// A child's developmental summaries.
class FetchCommentsCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<BranoTorEntity>?)?.map { e -> EntityMapper.toQuanoNoModel(e) } }) {
            S0(centreId, childId, userId, token, it)
        }
}

// The centre's incident reports with the given status.
class FetchCommentStatusCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<InjuryEntity>?)?.map { e -> EntityMapper.toInjuryModel(e) } }) {
            w1(centreId, userId, token, status, it)
        }
}

class AddComment(
    private val service: CommunityService,
    private val id: String, private val token: String, private val centreId: String, private val comment: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The comment field is passed as addComment's staffName argument, so it is the value handed to
     * addNamedValue.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.addComment(service, id, token, centreId, comment)
}
