/*
 * Callable that submits a curriculum completion update. It emits a loading state on
 * programsChannel and builds a JSON payload from the base request fields plus the constructor
 * values. It wraps that payload under a curriculum key, sends it through the saved state's data
 * source and emits the result on the same channel.
 */
package programdetail

import au.com.dortelio.ui.programdetails.ProgramDetailViewModel
import com.google.gson.JsonObject
import app.media2.MediaWrapper
import app.api.BaseRequest
import json.JsonRequestFactory
import state.UiState
import app.ui.common.emitState

public class ProgramDetailSubmitLambda(
    private val model: ProgramDetailViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val programId: String,
    private val categoryId: String,
    private val day: String,
    private val completed: Boolean
) {

    public suspend operator fun invoke() {
        model.programsChannel.emit(UiState(isLoading = true))
        // The base JSON comes from the saved state, and Gson's addProperty replaces any of these
        // keys it already holds.
        val payload = JsonRequestFactory.createBaseJson(model.savedState).also {
            it.addProperty("Day", day)
            it.addProperty("Token", token)
            it.addProperty("UserId", userId)
            it.addProperty("ProgramId", programId)
            it.addProperty("CategoryId", categoryId)
            it.addProperty("Completed", completed)
            it.addProperty("CentreId", centreId)
        }

        // the curriculum fields are sent wrapped in a "curriculum" object
        val jsonCurriculum = JsonObject()
        jsonCurriculum.add("curriculum", payload)

        // The data source is cast to MediaWrapper, and any other type throws here after the
        // loading state has already been emitted.
        val result: BaseRequest =
            (model.savedState.dataSource as MediaWrapper).submitCurriculum(jsonCurriculum)
        model.emitState(model.programsChannel, result)
    }
}
