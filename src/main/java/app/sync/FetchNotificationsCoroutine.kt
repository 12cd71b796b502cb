/*
 * Fetches one page of notifications and emits loading, session-failure or result states onto a
 * flow. fetchNotifications emits EmptyRequest, executes the paged request and reads the body once
 * as text. A body that is empty, unparsable, or an object whose result is "invalid_token" ends
 * with the invalid_user message. Otherwise the text is parsed as a list of NotificationEntity,
 * mapped to models and wrapped in a NotificationsResult together with the unread-only flag.
 * FetchNotificationsCoroutine forwards its fields to fetchNotifications by name.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.NotificationEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import mapper.toNotificationModel
import app.ui.notifications.NotificationsResult
import okhttp3.ResponseBody
import au.com.dortelio.R
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.fetchNotifications(
    repository: NotificationService,
    token: String,
    userId: String,
    centreId: String,
    programId: String,
    pageNumber: Int,
    pageSize: Int,
    areUnreadOnly: Boolean
) {

    emit(EmptyRequest())

    val mediaWrapper = repository.api.mediaWrapper
    val apiResult = mediaWrapper.execute {
        mediaWrapper.notificationsRequest(
            token, userId, centreId, programId, pageNumber, pageSize
        )
    }
    when (apiResult) {
        is ObjectRequest -> {
            // The body is consumed once here, and the same text serves both the token check and
            // the list parse.
            val json = (apiResult.payload as ResponseBody?)?.string()
            var isValidToken = false
            if (json.isNullOrEmpty().not()) {
                // The try is used as an expression, so an IOException or a JsonParseException sets
                // the flag to false instead of propagating.
                isValidToken = try {
                    when (val response = Gson().fromJson(json, JsonElement::class.java)) {
                        is JsonObject -> {
                            val userStatusResponse = response.asJsonObject
                            // For example, {"result":"invalid_token"} gives false, while any other
                            // object, or a top-level array such as the notification list itself,
                            // gives true.
                            !(userStatusResponse["result"] != null && userStatusResponse["result"].asString == "invalid_token")
                        }
                        else -> true
                    }
                } catch (ignored: IOException) {
                    false
                } catch (ignored: JsonParseException) {
                    false
                }
            }
            if (!isValidToken) {
                emit(IdNameRequest(R.string.invalid_user))
                return
            }
            try {
                // NotificationListType supplies the Type that Gson uses for the generic list. The
                // models are collected into a new ArrayList, and a null result from fromJson stays
                // null.
                emit(
                    ObjectRequest(
                        NotificationsResult(
                            Gson().fromJson<List<NotificationEntity>>(
                                json, NotificationListType().type
                            )?.mapTo(ArrayList()) { it.toNotificationModel() },
                            areUnreadOnly
                        )
                    )
                )
            } catch (e: Exception) {
                // A parse or mapping failure still emits a result, with a null list and the same
                // flag, so collectors receive a NotificationsResult rather than an error.
                emit(ObjectRequest(NotificationsResult(null, areUnreadOnly)))
            }
        }
        else ->
            emit(IdNameRequest(null, apiResult.label))
    }
}

// limit is the page size and page the page number, so a page starts at page * limit.
class FetchNotificationsCoroutine(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val type: String,
    private val limit: Int,
    private val page: Int,
    private val unreadOnly: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Named arguments bind type to programId and unreadOnly to areUnreadOnly.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.fetchNotifications(
        services, token = token, userId = userId, centreId = centreId, programId = type,
        pageNumber = limit, pageSize = page, areUnreadOnly = unreadOnly
    )
}
