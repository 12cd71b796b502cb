/*
 * Sends a feedback message through one of four endpoints chosen by requestId and emits whether the
 * server accepted it. After an EmptyRequest, each branch builds a JsonObject of session fields and
 * the feedback text, then nests it under a branch-specific key: "qip", "feedback" or "curriculum".
 * The wrapper executes the matching request, and its result is reduced to a Boolean, or to an
 * IdNameRequest on failure.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.submitFeedback(
    requestId: Int,
    repository: RemoteRequests,
    centreId: String,
    userId: String,
    token: String,
    feedback: String,
    username: String,
    userType: String,
    programId: String
) {
    emit(EmptyRequest())

    // 1 sends a QIP feedback, 2 a feedback with user type, 3 a feedback with username, anything else a curriculum feedback
    val apiResult = when (requestId) {
        // The QIP form sends only the four session and text fields, so username, userType and
        // programId are not used here.
        1 -> {
            val feedbackObject = JsonObject().apply {
                addProperty("Token", token)
                addProperty("UserId", userId)
                addProperty("Feedback", feedback)
                addProperty("CentreId", centreId)
            }
            val params = JsonObject()
            // The fields are nested under a single key, so the body has the form {"qip":{...}}.
            params.add("qip", feedbackObject)
            val mediaWrapper = repository.source.mediaWrapper
            mediaWrapper.execute { mediaWrapper.qipFeedbackRequest(params) }
        }
        // Only this form adds UserType; programId goes under the key "Id".
        2 -> {
            val feedbackObject = JsonObject().apply {
                addProperty("Token", token)
                addProperty("UserId", userId)
                addProperty("Feedback", feedback)
                addProperty("CentreId", centreId)
                addProperty("Id", programId)
                addProperty("UserType", userType)
                addProperty("Username", username)
            }
            val params = JsonObject()
            params.add("feedback", feedbackObject)
            val mediaWrapper = repository.source.mediaWrapper
            mediaWrapper.execute { mediaWrapper.userTypeFeedbackRequest(params) }
        }
        // This form matches requestId 2 except that UserType is left out.
        3 -> {
            val feedbackObject = JsonObject().apply {
                addProperty("Token", token)
                addProperty("UserId", userId)
                addProperty("Feedback", feedback)
                addProperty("CentreId", centreId)
                addProperty("Id", programId)
                addProperty("Username", username)
            }
            val params = JsonObject()
            params.add("feedback", feedbackObject)
            val mediaWrapper = repository.source.mediaWrapper
            mediaWrapper.execute { mediaWrapper.usernameFeedbackRequest(params) }
        }
        // Curriculum
        else -> {
            val feedbackObject = JsonObject().apply {
                addProperty("Token", token)
                addProperty("UserId", userId)
                addProperty("Feedback", feedback)
                addProperty("CentreId", centreId)
                addProperty("ProgramId", programId)
            }
            val params = JsonObject()
            params.add("curriculum", feedbackObject)
            val mediaWrapper = repository.source.mediaWrapper
            mediaWrapper.execute { mediaWrapper.curriculumFeedbackRequest(params) }
        }
    }

    // Only the result strings "updated" and "feedback_recorded" count as success. For example,
    // "updated" gives true, while "error" or a null payload gives false; a non-object result is
    // emitted as an error with its key and label.
    when (apiResult) {
        is ObjectRequest ->
            emit(ObjectRequest((apiResult.payload as BaseEntity?)?.result == "updated" || (apiResult.payload as BaseEntity?)?.result == "feedback_recorded"))
        else ->
            emit(IdNameRequest(apiResult.key, apiResult.label))
    }
}
