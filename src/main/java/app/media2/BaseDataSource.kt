package app.media2

import app.api.ApiService
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import au.com.dortelio.entity.OutcomeEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.MainCoroutineDispatcher
import retrofit2.Response

/**
 * Runs one ApiService call and turns its Response into the form callers handle: a 2xx answer
 * becomes an ObjectRequest holding the body, anything else an IdNameRequest whose label tells what
 * went wrong (the key stays null). An I/O failure or a body that does not parse also becomes an
 * IdNameRequest; cancellation is not caught.
 */
abstract class BaseDataSource(@JvmField val service: ApiService) {

    suspend fun execute(call: suspend () -> Any?): BaseRequest = try {
        when (val response = call()) {
            // A call that already gave its result is passed on as it is.
            is BaseRequest -> response
            else -> (response as Response<*>).let {
                if (it.isSuccessful) ObjectRequest(it.body())
                else IdNameRequest(null, it.message().ifBlank { "HTTP " + it.code() })
            }
        }
    } catch (e: IOException) {
        IdNameRequest(null, e.message ?: e.toString())
    } catch (e: JsonParseException) {
        IdNameRequest(null, e.message ?: e.toString())
    } catch (e: CancellationException) {
        throw e
    } catch (e: IllegalStateException) {
        // Gson's reader, e.g. an object (the server's refusal) where a list is expected
        IdNameRequest(null, e.message ?: e.toString())
    }

    // Runs one ApiService method, e.g. api { q3(json, it) }.
    suspend fun api(block: ApiService.(Continuation<Any?>) -> Any?) = execute { service.send(block) }

    // Other names callers use for execute.
    suspend fun safeApiCall(call: suspend () -> Any?) = execute(call)
    suspend fun callApi(call: suspend () -> Any?) = execute(call)
    suspend fun query(call: suspend () -> Any?) = execute(call)
    suspend fun request(call: suspend () -> Any?) = execute(call)
    suspend fun executeRequest(call: suspend () -> Any?) = execute(call)
    suspend fun executeSuspending(call: suspend () -> Any?) = execute(call)
    suspend fun call(call: suspend () -> Any?) = execute(call)
    suspend fun safeCall(call: suspend () -> Any?) = execute(call)
    suspend fun upload(call: suspend () -> Any?) = execute(call)

    // Saves a program's daily activity as completed or not (body {"curriculum": {...}}).
    suspend fun submitCurriculum(json: JsonObject) = api { K(json, it) }

    // A post's related posts (media/getrelatedposts), under the name the post detail's submit
    // collector uses.
    suspend fun tokenV2(centreId: String, userId: String, token: String, postId: String) =
        api { B2(centreId, userId, token, postId, it) }

    // The named requests the sync jobs make. Path ids come in the order the ApiService method
    // takes them unless the caller's order is given.

    suspend fun childDetailRequest(centreId: String, userId: String, token: String, date: String, childId: String) =
        api { T(centreId, userId, token, childId, date, it) }

    // limit notifications from page * limit on.
    suspend fun notificationsRequest(token: String, userId: String, centreId: String, type: String, limit: Int, page: Int) =
        api { M2(centreId, userId, token, type, limit, page * limit, it) }

    suspend fun loadQipCall(centreId: String, userId: String, token: String) = api { Y0(centreId, userId, token, it) }

    suspend fun loadBoards(centreId: String, userId: String, token: String, status: String) =
        api { s3(centreId, userId, token, status, it) }

    suspend fun loadChildDetail(centreId: String, userId: String, token: String, childId: String, date: String) =
        api { w2(centreId, userId, token, childId, date, it) }

    // Runs block with this wrapper as receiver, e.g. media safeExecute { uploadBelvelixRequest(json) }.
    suspend infix fun safeExecute(block: suspend BaseDataSource.() -> Any?) = execute { block() }

    // The centre's upload tags (tag groups and their outcomes).
    suspend fun uploadTagRequest(centreId: String, userId: String, token: String) = api { h0(centreId, userId, token, it) }

    // The centre's custom outcomes whose title holds query, as OutComeModels; id is the centre's,
    // familyId the user's and centerId the token, as the caller names them.
    suspend fun getOutcomeSearch(id: String, query: String, familyId: String, centerId: String): BaseRequest {
        val result = api { y(id, familyId, centerId, it) }
        if (result !is ObjectRequest) return result
        return ObjectRequest((result.payload as List<*>?).orEmpty()
            .map { EntityMapper.toOutComeModel(it as OutcomeEntity) }.filter { it.title.contains(query, true) })
    }

    suspend fun calendarPdfRequest(centreId: String, userId: String, token: String) = api { U1(centreId, userId, token, it) }
    suspend fun loadWaitList(centreId: String, userId: String, token: String) = api { O(centreId, userId, token, it) }
    suspend fun loadCasuals(centreId: String, userId: String, token: String) = api { Z1(centreId, userId, token, it) }

    // The users of one kind: "staff", "parent" or else the children.
    suspend fun loadUsers(role: String, centreId: String, userId: String, token: String) = when (role.lowercase()) {
        "staff" -> api { X2(centreId, userId, token, it) }
        "parent", "parents" -> api { l3(centreId, userId, token, it) }
        // The children, through the first commit's SubmitTripleCall.
        else -> execute { SubmitTripleCall(this as MediaWrapper, centreId, userId, token)() }
    }

    suspend fun loadDiary(centreId: String, excursionId: String, userId: String, token: String) =
        api { z1(centreId, excursionId, userId, token, it) }
    // The weather of a day (yyyy-MM-dd) in a region, as a child's profile shows it for its day.
    suspend fun loadInfo(date: String, region: String) = api { j(date, region, it) }
    suspend fun fetchChecklist(centreId: String, userId: String, token: String, filter: String, date: String) =
        api { f1(centreId, userId, token, filter, date, it) }
    suspend fun sendRequest(centreId: String, userId: String, token: String, roomId: String) =
        api { j1(centreId, userId, token, roomId, it) }
    suspend fun loadTimeSheetsCall(centreId: String, userId: String, token: String, weekStarting: String) =
        api { n3(centreId, userId, token, weekStarting, it) }
    // One policy document; userType carries the document id.
    suspend fun loadSettingCall(userId: String, token: String, userType: String, centreId: String) =
        api { w0(centreId, userType, userId, token, it) }
    // One swap shop item's comments, limit from skip on.
    suspend fun getPostComments(itemId: String, userId: String, token: String, limit: Int, skip: Int) =
        api { i1(itemId, userId, token, limit, skip, it) }
    suspend fun fetchNotificationsRequest(centreId: String, userId: String, token: String, limit: Int, skip: Int) =
        api { G0(centreId, userId, token, limit, skip, it) }
    // The news RSS (its loader reads <item>s, unlike the video feed of L): the app's one RSS address.
    suspend fun getNewsFeed() = api { A2("https://www.sciencedaily.com/rss/mind_brain/parenting.xml", it) }

    // Requests that post one JSON body.
    suspend fun deletePost(json: JsonObject) = api { p0(json, it) }
    suspend fun pinPost(json: JsonObject) = api { V(json, it) }
    suspend fun addBottles(json: JsonObject) = api { q0(json, it) }
    suspend fun deleteBottle(json: JsonObject) = api { Q0(json, it) }
    // staff/update, through the first commit's FetchJsonCall.
    suspend fun updateStaff(json: JsonObject) = execute { FetchJsonCall(this as MediaWrapper, json)() }
    suspend fun sendMessage(json: JsonObject) = api { x1(json, it) }
    suspend fun updateMessage(json: JsonObject) = api { H2(json, it) }
    suspend fun submitIssueReport(json: JsonObject) = api { X(json, it) }
    suspend fun loadRelatedPostsCall(json: JsonObject) = api { t0(json, it) }
    suspend fun addCommentCall(json: JsonObject) = api { b(json, it) }
    suspend fun nappyChangeCall(json: JsonObject) = api { D1(json, it) }
    suspend fun reenrolChild(json: JsonObject) = api { g(json, it) }
    suspend fun qipFeedbackRequest(json: JsonObject) = api { I2(json, it) }
    suspend fun userTypeFeedbackRequest(json: JsonObject) = api { v1(json, it) }
    suspend fun usernameFeedbackRequest(json: JsonObject) = api { E(json, it) }
    // A parent's feedback on a program (the feedback screen's type 0; staff change the program instead).
    suspend fun curriculumFeedbackRequest(json: JsonObject) = api { A1(json, it) }
    suspend fun uploadBelvelixRequest(json: JsonObject) = api { R0(json, it) }
    // Deletes a temperature check (tasks/temperature/delete; the body names it by Id), as SubmitTemperature sends it.
    suspend fun saveTemperature(json: JsonObject) = api { Q2(json, it) }
    suspend fun recordDailyInfo(json: JsonObject) = api { k1(json, it) }
    suspend fun updateCard(json: JsonObject) = api { N1(json, it) }
    suspend fun signOutVisitor(json: JsonObject) = api { A(json, it) }
    suspend fun signInVisitorRequest(json: JsonObject) = api { A(json, it) }
    suspend fun messageComment(json: JsonObject) = api { Z0(json, it) }
    suspend fun deleteMessageComment(json: JsonObject) = api { k(json, it) }
    suspend fun deleteMessage(json: JsonObject) = api { b2(json, it) }
    suspend fun deleteComment(json: JsonObject) = api { b3(json, it) }
    suspend fun feedback(json: JsonObject) = api { E(json, it) }
    suspend fun pinMessage(json: JsonObject) = api { J0(json, it) }
    suspend fun recordAttendance(json: JsonObject) = api { f0(json, it) }
    suspend fun submitForm(json: JsonObject) = api { l(json, it) }
    suspend fun administerMedicationRequest(json: JsonObject) = api { j3(json, it) }
    // The users who liked the post.
    suspend fun savePost(postId: String, centreId: String) = api { t2(postId, centreId, it) }
    // The centre's temperature checks; userId is the middle id.
    suspend fun getReportList(centreId: String, userId: String, token: String) = api { e3(centreId, userId, token, it) }
    suspend fun submitWaitList(json: JsonObject) = api { R1(json, it) }
    suspend fun updateProgram(json: JsonObject) = api { z0(json, it) }
    // Parents sign their own children in and out; the centre's kiosk (public mode) signs them in
    // and out as staff do.
    suspend fun checkIn(json: JsonObject) = api { W0(json, it) }
    suspend fun checkOut(json: JsonObject) = api { V0(json, it) }
    suspend fun publicCheckIn(json: JsonObject) = api { j0(json, it) }
    suspend fun publicCheckOut(json: JsonObject) = api { Q(json, it) }

    // Calls that callers pass to execute themselves.
    fun signInSignatureRequest(bean: JsonObject) = BodyCall(this as MediaWrapper, bean, ApiService::a)
    fun reflectionAddRequest(bean: JsonObject) = BodyCall(this as MediaWrapper, bean, ApiService::p2)
    fun reflectionUpdateRequest(bean: JsonObject) = BodyCall(this as MediaWrapper, bean, ApiService::Q1)
    fun staffMeetingRequest(bean: JsonObject) = BodyCall(this as MediaWrapper, bean, ApiService::i3)
}

/**
 * Calls one ApiService method from Kotlin: the method takes the continuation as its last argument
 * and Retrofit resumes it with the Response.
 */
suspend fun ApiService.send(block: ApiService.(Continuation<Any?>) -> Any?): Any =
    suspendCoroutineUninterceptedOrReturn<Any?> {
        val answer = block(it)
        // An answer back before the call could suspend (a fast server while the main thread is held
        // up) would run on at once: a screen loading in onCreate would emit it before it observes
        // (from onStart), and lose it. On the main dispatcher it comes back through the main queue.
        if (answer === COROUTINE_SUSPENDED || it.context[ContinuationInterceptor] !is MainCoroutineDispatcher) answer
        else COROUTINE_SUSPENDED.also { _ -> Handler(Looper.getMainLooper()).post { it.resume(answer) } }
    }!!
