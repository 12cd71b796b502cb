package curriculum

import app.api.BaseRequest
import au.com.dortelio.ui.curriculum.CurriculumViewModel
import app.ui.common.emitState

/**
 * Returns a collector that passes each request result into mutableUiState.
 */
fun curriculumStateCollector(
    model: CurriculumViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    emitState(model, model.mutableUiState, result)
}
