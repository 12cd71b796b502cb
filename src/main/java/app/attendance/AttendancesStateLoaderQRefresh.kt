/*
 * Passes a request to emitState on datesChannel, the same channel that AttendancesStateLoaderQ
 * targets, which is resolved through with(viewModel).
 */
package app.attendance

import app.api.BaseRequest
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import app.ui.common.emitState

class AttendancesStateLoaderQRefresh(private val viewModel: AttendancesViewModel) {
    suspend operator fun invoke(scope: BaseRequest) {
        with(viewModel) { emitState(datesChannel, scope) }
    }
}
