/*
 * Submits a poll vote for a post and emits a PostEvent describing the outcome. submitPollVote
 * emits an EmptyRequest, then builds a JSON object of user, token, centre, post id and vote index.
 * It wraps that object with the extra text under the key Other and executes a PollVoteCall. It
 * then emits either a PostEvent or an IdNameRequest with the failure's key and label.
 * SubmitPollVote forwards its fields to submitPollVote.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.PollVoteCall
import app.post.PostEvent
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.submitPollVote(
    notificationService: NotificationService,
    centreId: String,
    userId: String,
    token: String,
    selectedPost: PostModel,
    username: String,
    idx: String,
    other: String,
) {
    emit(EmptyRequest())
    val mediaWrapper = notificationService.api.mediaWrapper

    val jsonNoAds = JsonObject().also { jsonObject ->
        jsonObject.addProperty("UserId", userId)
        jsonObject.addProperty("Token", token)
        jsonObject.addProperty("Username", username)
        jsonObject.addProperty("CentreId", centreId)
        jsonObject.addProperty("Id", selectedPost.id)
        jsonObject.addProperty("Vote", idx)
    }

    val json = JsonBuilderUtil.buildPayload(
        jsonObject = jsonNoAds,
        keyName = "Other",
        value = other,
        tag = "poll",
        rawJson = jsonNoAds
    )

    val response = mediaWrapper.execute(PollVoteCall(mediaWrapper, json))

    when (response) {
        is ObjectRequest -> {
            // The poll result is built locally from the submitted vote and user rather than read
            // from the response. Its other field takes the value of a default-constructed
            // PollResultModel.
            val session = PollResultModel(
                vote = idx,
                userId = userId,
                userName = username,
                other = PollResultModel().other
            )
            emit(
                ObjectRequest(PostEvent(
                        success = (response.payload as BaseEntity?)?.result == "poll_updated",
                        post = selectedPost,
                        pollResult = session
                    )
                )
            )
        }

        else -> emit(
            IdNameRequest(response.key, response.label)
        )
    }
}

class SubmitPollVote(
    private val service: NotificationService,
    private val centreId: String, private val userId: String, private val token: String,
    private val post: PostModel, private val username: String, private val vote: String, private val other: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.submitPollVote(service, centreId, userId, token, post, username, vote, other)
}
