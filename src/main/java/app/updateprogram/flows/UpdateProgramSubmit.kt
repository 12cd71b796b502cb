/*
 * Submits a program's evaluation and reflection and reports progress on the view model's
 * mutableEvents. The suspend function first emits a loading state and then builds a request from
 * the repository. It fills in the user, token, centre and program fields, sends them through the
 * repository's caller and passes the result to emitState. The class holds the same arguments as a
 * CoroutineScope receiver block, so the submission can be launched directly.
 */
package app.updateprogram.flows

import app.api.createRequest
import state.UiState
import app.ui.common.emitState
import au.com.dortelio.ui.updateprogram.UpdateProgramViewModel
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun UpdateProgramSubmit(
    viewModel: UpdateProgramViewModel,
    userId: String,
    token: String,
    centreId: String,
    programId: String,
    evaluation: String,
    reflection: String
) {
    // Loading is emitted before the request is built, so observers see it for the whole time the
    // call is pending.
    viewModel.mutableEvents.emit(UiState(isLoading = true))
    val repository = viewModel.repository
    val request = repository.createRequest()
    request.addProperty("UserId", userId)
    request.addProperty("Token", token)
    request.addProperty("CentreId", centreId)
    request.addProperty("ProgramId", programId)
    request.addProperty("Evaluation", evaluation)
    request.addProperty("Reflection", reflection)
    // The program fields are sent wrapped in a "curriculum" object
    val body = JsonObject()
    body.add("curriculum", request)
    val caller = repository.caller
    val result = caller.call { caller.updateProgram(body) }
    // The same mutableEvents stream that carried the loading state now receives the call's
    // outcome.
    emitState(viewModel, viewModel.mutableEvents, result)
}

/** Sends the program update in the scope it is launched in. */
class UpdateProgramSubmit(
    private val viewModel: UpdateProgramViewModel, private val userId: String, private val token: String,
    private val centreId: String, private val programId: String, private val evaluation: String,
    private val reflection: String, continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        UpdateProgramSubmit(viewModel, userId, token, centreId, programId, evaluation, reflection)
}
