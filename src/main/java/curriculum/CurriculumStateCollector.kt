package curriculum

import app.api.BaseRequest
import au.com.dortelio.ui.curriculum.CurriculumViewModel
import base.ViewModelStates

/**
 * Returns a collector that passes each request result into curriculumState.
 */
fun curriculumStateCollector(
    model: CurriculumViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    ViewModelStates.emitState(model, model.curriculumState, result)
}
