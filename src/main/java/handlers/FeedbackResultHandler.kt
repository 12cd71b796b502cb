package handlers

import app.api.BaseRequest
import app.feedback.AddPostFeedbackSubmitJob
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the feedback submit to the first commit's AddPostFeedbackSubmitJob (the view model's feedbacks). */
class FeedbackResultHandler(private val model: AddPostFeedbackViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = AddPostFeedbackSubmitJob(model).invoke(request)
}
