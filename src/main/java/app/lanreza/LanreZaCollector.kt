/*
 * Passes each API result to emitState, aimed at the LanreZa view model's mutableContent holder.
 */
package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import app.ui.common.emitState
import app.api.BaseRequest as ApiResult

suspend fun collectContentState(viewModel: LanreZaViewModel, result: ApiResult) {
    emitState(viewModel, viewModel.mutableContent, result)
}
