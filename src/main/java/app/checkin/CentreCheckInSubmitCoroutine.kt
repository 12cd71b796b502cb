/*
 * Runs one check-in. It publishes a loading state on the view model's submitState, then sends a
 * CheckInRequest built from three values read from oi_2. Finally it turns the reply into a result,
 * a repeated loading state, or an error state.
 */
package app.checkin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel
import com.google.android.gms.internal.ads.oi_2
import remote.CheckInRequest
import app.media2.MediaWrapper as RemoteDataSource
import state.UiState

class CentreCheckInSubmitCoroutine(
    private val viewModel: CentreCheckInViewModel, continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        viewModel.submitState.emit(UiState(isLoading = true))

        val siteId = oi_2.Y()
        val roomId = oi_2.W()
        val studentId = oi_2.J()
        // repository.dataSource must be a MediaWrapper, or this cast throws, leaving loading as
        // the last emitted state.
        val dataSource = viewModel.repository.dataSource as RemoteDataSource
        val response = dataSource.safeCall(CheckInRequest(dataSource, siteId, roomId, studentId))

        // A payload result of "checked_in" gives CentreCheckInResult(true, false), and any other
        // result or a null payload gives (false, false). EmptyRequest keeps the state loading, and
        // a type matching no branch emits nothing more.
        when (response) {
            is ObjectRequest -> viewModel.submitState.emit(
                UiState(
                    data = CentreCheckInResult(
                        (response.payload as BaseEntity?)?.result == "checked_in",
                        false
                    )
                )
            )

            is EmptyRequest -> viewModel.submitState.emit(UiState(isLoading = true))
            is IdNameRequest -> viewModel.submitState.emit(
                UiState(
                    errorRes = response.key,
                    errorMessage = response.label
                )
            )
        }
    }
}
