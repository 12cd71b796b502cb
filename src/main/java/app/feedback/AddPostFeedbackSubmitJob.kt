/*
 * Forwards a request to emitState together with the view model and its mutableFeedbacks holder, so
 * an instance is called like a suspending function.
 */
package app.feedback

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel

class AddPostFeedbackSubmitJob(
    private val viewModel: AddPostFeedbackViewModel,
) {

    suspend operator fun invoke(params: BaseRequest) {
        emitState(viewModel, viewModel.mutableFeedbacks, params)
    }
}
