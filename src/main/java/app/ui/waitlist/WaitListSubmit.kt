/*
 * Submits a wait-list application. When invoked, it first emits a loading UiState on the view
 * model's uiState flow. It then copies the centre values and every WaitListModel field into a JSON
 * object and nests that object under "waitlist". Finally it calls submitWaitList through
 * safeApiCall and hands the result to emitState on that same flow.
 */
package app.ui.waitlist

import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.ui.waitlist.WaitListViewModel
import com.google.gson.JsonObject
import app.ui.common.emitState
import kotlinx.coroutines.CoroutineScope
import app.media2.MediaWrapper as RemoteDataSource
import state.UiState

class WaitListSubmit(
    private val viewModel: WaitListViewModel,
    private val centreId: String,
    private val centre: String,
    private val waitListModel: WaitListModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.uiState
        // Emitted before the request is built and sent, so observers of uiState see the loading
        // state for the whole call.
        flow.emit(UiState(isLoading = true))
        val api = viewModel.apiHolder
        // Gson stores a null model field as JSON null rather than omitting the key, so every key
        // is always present in the body.
        val jsonObject = JsonObject().apply {
            addProperty("AdditionalInformation", waitListModel.additionalInformation)
            addProperty("Centre", centre)
            addProperty("CentreId", centreId)
            addProperty("Child1Age", waitListModel.child1Age)
            addProperty("Child1Days", waitListModel.child1Days)
            addProperty("Child1Firstname", waitListModel.child1Firstname)
            addProperty("Child1Gender", waitListModel.child1Gender)
            addProperty("Child1Surname", waitListModel.child1Surname)
            addProperty("Child2Age", waitListModel.child2Age)
            addProperty("Child2Days", waitListModel.child2Days)
            addProperty("Child2Firstname", waitListModel.child2Firstname)
            addProperty("Child2Gender", waitListModel.child2Gender)
            addProperty("Child2Surname", waitListModel.child2Surname)
            addProperty("Email", waitListModel.email)
            addProperty("ParentFirstname", waitListModel.parentFirstname)
            addProperty("ParentSurname", waitListModel.parentSurname)
            addProperty("Phone", waitListModel.phone)
            addProperty("Relationship", waitListModel.relationship)
        }
        // The request body carries the fields nested under "waitlist".
        val body = JsonObject()
        body.add("waitlist", jsonObject)
        // Throws ClassCastException unless apiHolder's dataSource is a MediaWrapper.
        val dataSource = api.dataSource as RemoteDataSource
        val request = dataSource.safeApiCall { dataSource.submitWaitList(body) }
        emitState(viewModel, flow, request)
    }
}
