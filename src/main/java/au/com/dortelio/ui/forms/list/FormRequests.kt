/*
 * Forwards one request result into the form list's uiState through emitState.
 */
package au.com.dortelio.ui.forms.list

import app.api.BaseRequest
import app.ui.common.emitState

suspend fun FormListViewModel.showForms(result: BaseRequest) = emitState(uiState, result)
