package au.com.dortelio.ui.reenrolments

import android.app.DatePickerDialog
import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.binding.ActivityWelteRexBinding
import app.sync.ReenrolChildCall
import app.sync.ServiceCaller
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Calendar
import java.util.Locale

// The re-enrolment form's views under the names the screen and its listeners use.
val ActivityWelteRexBinding.welteRexBtnSubmit get() = btnSubmit
val ActivityWelteRexBinding.welteRexCbDoNotRequire get() = cbDoNotRequire
val ActivityWelteRexBinding.chkNotRequireCare get() = cbDoNotRequire
val ActivityWelteRexBinding.welteRexCbRequire get() = cbRequire
val ActivityWelteRexBinding.chkEnrolForNextYear get() = cbRequire
val ActivityWelteRexBinding.welteRexCbReturn get() = cbReturn
val ActivityWelteRexBinding.chkReturningJanuaryUntilKindergartenStarts get() = cbReturn
val ActivityWelteRexBinding.welteRexEdtDob get() = edtDob
val ActivityWelteRexBinding.welteRexEdtLastDay get() = edtLastDay
val ActivityWelteRexBinding.layoutLastDay get() = edtLastDay
val ActivityWelteRexBinding.welteRexEdtReason get() = edtReason
val ActivityWelteRexBinding.edtNotRequireCareReason get() = edtReason
val ActivityWelteRexBinding.welteRexImvLastDayClear get() = imvLastDayClear
val ActivityWelteRexBinding.welteRexImvLogo get() = imvLogo
val ActivityWelteRexBinding.welteRexLlDayRequire get() = llDayRequire
val ActivityWelteRexBinding.welteRexLlSession get() = llSession
val ActivityWelteRexBinding.llSessions get() = llSession
val ActivityWelteRexBinding.welteRexSpnChildName get() = spnChildName
val ActivityWelteRexBinding.spChild get() = spnChildName
val ActivityWelteRexBinding.welteRexSpnYear get() = spnYear
val ActivityWelteRexBinding.spnCareReasons get() = spnYear
val ActivityWelteRexBinding.welteRexTvInWhatYear get() = tvInWhatYear

// The view model's flows and services under the screen's names: the centre's info is read for
// both the form's settings and the centre, and the submit's answer lands in submitState.
val WelteRexViewModel.preferenceState get() = uiState
val WelteRexViewModel.centreState get() = events
val WelteRexViewModel.submitState get() = messages
val WelteRexViewModel.preferenceUseCase get() = centreRepository
val WelteRexViewModel.centreUseCase get() = centreRepository

fun ServiceCaller.execute(centreId: String, uid: String, token: String) = load(centreId, uid, token)

fun WelteRexViewModel.pipeSeparated(value: String, string: String, i: Int): String =
    WelteRexViewModel.pipeSeparated(value, string, i)

/** Sends the form: the twelve values in ReenrolChildCall's order, from the signed-in parent. */
fun WelteRexViewModel.reenrolChild(vararg values: String) {
    val call = ReenrolChildCall(oi_2.J(), oi_2.K(), oi_2.Y(), oi_2.W(), oi_2.M() + " " + oi_2.V(), arrayOf(*values), enrolmentRepository)
    flow<BaseRequest> { with(call) { invoke() } }.flowOn(Dispatchers.IO)
        .onEach { submitState.emit(it) }
        .launchIn(viewModelScope)
}

/** Picks a date, today at first, and hands it on as yyyy-MM-dd. */
fun WelteRexActivity.launchDatePicker(onPicked: (String) -> Unit) {
    val today = Calendar.getInstance()
    DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
        onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}
