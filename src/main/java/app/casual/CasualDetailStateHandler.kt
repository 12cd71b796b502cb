/*
 * Turns a BaseRequest into a UiState on the view model's _eventChannel, chosen by the request's
 * runtime type: an EmptyRequest means loading, an IdNameRequest means an error, and anything else
 * carries its payload as data.
 */
package app.casual

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.norrotia.ui.NorroTiaItem
import state.UiState
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel

class CasualDetailStateHandler(
    private val viewModel: CasualDetailViewModel
) {
    suspend operator fun invoke(state: BaseRequest) {

        when (state) {

            is EmptyRequest -> {
                with(viewModel) {
                    _eventChannel.emit(UiState(isLoading = true))
                }
            }

            is IdNameRequest -> {
                // The request's key becomes errorRes and its label becomes errorMessage.
                viewModel._eventChannel.emit(
                    UiState(errorRes = state.key,
                            errorMessage = state.label))
            }

            else -> {
                with(viewModel) {
                    // A null payload passes this cast; any other payload that is not a
                    // NorroTiaItem throws ClassCastException.
                    val item = state.payload as NorroTiaItem?
                    if (item != null && item.enabled) loadDetail()
                    // loadDetail() runs only for a non-null, enabled item, and it runs before the
                    // data state is emitted; the payload is emitted either way, including when it
                    // is null.
                    _eventChannel.emit(UiState(data = state.payload))
                }
            }

        }
    }
}
