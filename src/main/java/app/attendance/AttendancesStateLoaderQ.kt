/*
 * Passes a request to emitState together with the attendances view model's datesChannel, which is
 * resolved through with(viewModel).
 */
package app.attendance

import app.api.BaseRequest
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.common.emitState

class AttendancesStateLoaderQ(private val viewModel: AttendancesViewModel) {
    suspend operator fun invoke(scope: BaseRequest) {
        with(viewModel) { emitState(datesChannel, scope) }
    }
}
