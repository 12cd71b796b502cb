/*
 * Passes each request into the collage view model's collageState through emitState.
 */
package app.collage

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrencollage.CollageViewModel

suspend fun CollageViewModel.emitCollageState(data: BaseRequest) {
    emitState(collageState, data)
}
