package app.sync

import app.auth.AuthRequests
import kotlinx.coroutines.CoroutineScope

// The loads HomeSectionsLoader runs side by side for the parent's menu; each gives back the
// request's BaseRequest.

// The centre's excursions.
class FormDiariesFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { k2(centreId, userId, token, it) }
}

// The centre's forms.
class FormBuilderFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { m1(centreId, userId, token, it) }
}

// The centre's curriculum programs, unfiltered.
class CurriculumFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { h(centreId, userId, token, "-", it) }
}

// The daily diaries (newsletters).
class NewsletterFetcher(
    private val requests: AuthRequests, private val centreId: String, private val userId: String, private val token: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api { T1(centreId, userId, token, it) }
}

// Registers this device for the signed-in user.
class SyncUserJob(
    private val requests: AuthRequests, private val user: au.com.dortelio.entity.UserEntity,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = requests.apiContext.mediaWrapper.api {
        N0(com.google.gson.JsonObject().also { body ->
            body.add("user", com.google.gson.JsonObject().apply {
                addProperty("UserId", user.id)
                addProperty("Token", user.token)
                addProperty("CentreId", user.centreId)
            })
        }, it)
    }
}
