package app.media2

import app.api.ApiService
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import com.google.gson.JsonParseException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
}

/**
 * Calls one ApiService method from Kotlin: the method takes the continuation as its last argument
 * and Retrofit resumes it with the Response.
 */
suspend fun ApiService.send(block: ApiService.(Continuation<Any?>) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block(it) }
