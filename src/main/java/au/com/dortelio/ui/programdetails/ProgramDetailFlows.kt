package au.com.dortelio.ui.programdetails

import app.api.BaseRequest
import app.sync.ProgramLoader
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.ProgramModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import programdetail.ProgramDetailModelLambda
import programdetail.ProgramDetailSubmitLambda
import state.UiState

// The program detail screen's names for its view model's requests and for what they send. A
// loaded program goes to detailsChannel; the screen reads its experiences from there: a
// "Standard Block" program's as events, any other program's Monday as programs.

/** The screen's requests, made for its view model. */
class ProgramDetailRequests(private val model: ProgramDetailViewModel) {

    /** Loads the program: a loading state, then the program (or null) or the failure. */
    fun getProgramDetail(centreId: String, userId: String, token: String, programId: String): Flow<Any?> =
        flow<Any?> { ProgramLoader(model.notificationService, centreId, userId, token, programId, null)(this) }
            .flowOn(Dispatchers.IO)

    /** Saves one daily experience as completed or not. */
    suspend fun updateDailyProgram(
        centreId: String, userId: String, token: String, programId: String, categoryId: String, day: String, completed: Boolean
    ) = ProgramDetailSubmitLambda(model, centreId, userId, token, programId, categoryId, day, completed)()
}

val ProgramDetailViewModel.repository: ProgramDetailRequests get() = ProgramDetailRequests(this)

suspend fun ProgramDetailViewModel.onProgramDetailLoaded(result: Any?) = ProgramDetailModelLambda(this)(result as BaseRequest)

private val ProgramDetailViewModel.loadedPrograms: Flow<ProgramModel>
    get() = (detailsChannel as Flow<*>).mapNotNull { (it as? UiState)?.data as? ProgramModel }

val ProgramDetailViewModel.programsFlow: Flow<MutableList<BaseModel>?>
    get() = loadedPrograms.filter { it.type != "Standard Block" }.map { it.items }

val ProgramDetailViewModel.eventsFlow: Flow<MutableList<BaseModel>?>
    get() = loadedPrograms.filter { it.type == "Standard Block" }.map { it.items }

/** Details the channel carries as HTML text. */
val ProgramDetailViewModel.detailsFlow: Flow<String>
    get() = (detailsChannel as Flow<*>).mapNotNull { (it as? UiState)?.data as? String }

/** Each state that ends a load, with its data or its error. */
val ProgramDetailViewModel.loadingFlow: Flow<UiState>
    get() = (detailsChannel as Flow<*>).mapNotNull { (it as? UiState)?.takeUnless { s -> s.isLoading || s.isHandled } }
