package app.api

import app.media2.MediaWrapper
import app.network.NetworkModule
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.UserEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository over the app's one MediaWrapper. Callers reach the wrapper under several names;
 * all of them are the same object. Every request answers with a BaseRequest: ObjectRequest with
 * the body, or IdNameRequest telling what went wrong.
 */
open class ApiContext(@JvmField val mediaWrapper: MediaWrapper) {
    @JvmField val media = mediaWrapper
    @JvmField val dataSource = mediaWrapper
    @JvmField val remote = mediaWrapper
    @JvmField val remoteDataSource = mediaWrapper
    @JvmField val delegate = mediaWrapper
    @JvmField val caller = mediaWrapper
    @JvmField val service = mediaWrapper
    @JvmField val api = mediaWrapper
    @JvmField val apiHelper = mediaWrapper
    @JvmField val apiService = mediaWrapper
    @JvmField val repository = mediaWrapper
    // The device calendar's CalendarHelper that calendar events are written through (set by the
    // app component).
    @JvmField var holder: Any? = null

    // The object each request body starts from.
    fun createBaseJson() = JsonObject()

    // Signs in with email and password (outside ApiService: POST users/login).
    suspend fun login(username: String, password: String, centreId: String) = post(
        "users/login", wrap("user", "Email" to username, "Password" to password, "CentreId" to centreId), UserEntity::class.java
    )

    // Sends the password reset email (outside ApiService: POST users/forgotpassword).
    suspend fun requestReset(email: String) =
        post("users/forgotpassword", wrap("user", "Email" to email), BaseEntity::class.java)

    suspend fun loginByPin(pin: String, username: String, centreId: String) =
        mediaWrapper.api { i2(wrap("staff", "Pin" to pin, "Username" to username, "CentreId" to centreId), it) }

    // Stores the device's push id for the user.
    suspend fun request(centreId: String, userId: String, token: String, pushId: String) = mediaWrapper.api {
        D0(wrap("user", "CentreId" to centreId, "UserId" to userId, "Token" to token, "OneSignalId" to pushId), it)
    }

    // Logs a centre check-in or check-out (summary). Callers pass, in order, the centre id, the
    // staff id, the token, the staff name, an empty string and the centre name.
    suspend fun logCentreAttendance(
        childId: String, centreId: String, staffId: String, childName: String, centreName: String, token: String,
        summary: String
    ) = mediaWrapper.api {
        l0(wrap("log", "CentreId" to childId, "StaffId" to centreId, "Token" to staffId, "Staff" to childName,
            "Centre" to token, "Summary" to summary), it)
    }

    suspend fun deleteCard(body: JsonObject) = mediaWrapper.api { r2(body, it) }
    suspend fun addComment(body: JsonObject) = mediaWrapper.api { V1(body, it) }
    suspend fun submitChecklist(body: JsonObject) = mediaWrapper.api { t(body, it) }
    // One swap shop item, through the first commit's FetchTripleCall.
    suspend fun getMarketDetail(userId: String, token: String, itemId: String) =
        mediaWrapper.execute { app.media2.FetchTripleCall(mediaWrapper, userId, token, itemId)() }
    // The photo collage, pageSize items from page * pageSize on (mediaUrl carries the token), through
    // the first commit's SubmitIndexedCall.
    suspend fun fetchMediaList(mediaUrl: String, centreId: String, userId: String, page: Int, pageSize: Int) =
        mediaWrapper.execute { app.media2.SubmitIndexedCall(mediaWrapper, userId, mediaUrl, centreId, pageSize, page * pageSize)() }
    // A child's private notes.
    suspend fun fetchReports(centreId: String, userId: String, token: String, childId: String) =
        mediaWrapper.api { F(centreId, userId, token, childId, it) }
    // The goals of the given children.
    suspend fun savePost(centreId: String, userId: String, token: String, childrenIds: List<*>?) = mediaWrapper.api {
        a0(JsonObject().also { b ->
            b.add("goals", JsonObject().apply {
                addProperty("CentreId", centreId)
                addProperty("UserId", userId)
                addProperty("Token", token)
                add("ChildrenIds", Gson().toJsonTree(childrenIds))
            })
        }, it)
    }
    // The same goals request, under the name the outcome picker calls it by.
    suspend fun getChildGoals(centreId: String, userId: String, token: String, childrenIds: List<*>?) =
        savePost(centreId, userId, token, childrenIds)
    // The centre's re-enrolment details.
    suspend fun fetchInfo(centreId: String, userId: String, token: String) = mediaWrapper.api { o3(centreId, userId, token, it) }

    private fun wrap(key: String, vararg fields: Pair<String, String>) =
        JsonObject().also { body -> body.add(key, JsonObject().also { o -> fields.forEach { o.addProperty(it.first, it.second) } }) }

    private suspend fun post(path: String, body: JsonObject, type: Class<*>): BaseRequest = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(NetworkModule.baseUrl() + path)
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            NetworkModule.okHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) IdNameRequest(null, response.message.ifBlank { "HTTP " + response.code })
                else ObjectRequest(Gson().fromJson(response.body?.charStream(), type))
            }
        } catch (e: IOException) {
            IdNameRequest(null, e.message ?: e.toString())
        } catch (e: JsonParseException) {
            IdNameRequest(null, e.message ?: e.toString())
        }
    }
}

// Another name callers use for createBaseJson.
fun ApiContext.createRequest() = createBaseJson()
