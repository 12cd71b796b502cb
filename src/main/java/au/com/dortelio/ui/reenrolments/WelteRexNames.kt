/*
 * Gives the re-enrolment screen names for its binding's views and its view model's flows, and does
 * the screen's loading, drawing and sending. ParentChildrenCall emits a loading state and then the
 * children as UserModels; showChildren puts a list answer into the child spinner, and showSessions
 * draws one row of weekday boxes per session of an InfoModel answer. reenrolChild sends the form's
 * values through ReenrolChildCall and emits each answer on submitState. launchDatePicker hands
 * back the picked day as text.
 */
package au.com.dortelio.ui.reenrolments

import android.app.DatePickerDialog
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.norrotia.ui.DailySpinnerAdapter
import app.sync.SessionRequestFactory
import au.com.dortelio.R
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.view.CustomCheckbox
import app.binding.ActivityWelteRexBinding
import app.sync.ReenrolChildCall
import app.sync.ServiceCaller
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import welterex.WelteRexCheckedListener
import java.util.Calendar
import java.util.Locale

// The re-enrolment form's views under the names the screen and its listeners use.
val ActivityWelteRexBinding.welteRexBtnSubmit get() = btnSubmit
/**
 * Several names reach the same view, such as chkNotRequireCare and welteRexCbDoNotRequire, so a
 * change made through either name changes that one view.
 */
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

// The view model's flows and services under the screen's names: the parent's children land in
// preferenceState, the re-enrolment's info (its sessions) in centreState, the submit's answer in
// submitState.
val WelteRexViewModel.preferenceState get() = uiState
val WelteRexViewModel.centreState get() = events
val WelteRexViewModel.submitState get() = messages
/**
 * Each read builds a new ParentChildrenCall over enrolmentRepository; the call keeps no state
 * between reads.
 */
val WelteRexViewModel.preferenceUseCase get() = ParentChildrenCall(enrolmentRepository)
val WelteRexViewModel.centreUseCase get() = centreRepository

/** The signed-in parent's children (children/getbyparent), for the child spinner. */
class ParentChildrenCall(private val repository: SessionRequestFactory) {
    /**
     * The flow emits an EmptyRequest first, as the loading state, and then the single answer of
     * the request.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(centreId: String, uid: String, token: String) = flow<BaseRequest> {
        emit(EmptyRequest())
        // session.delegate must be a MediaWrapper, or the cast throws before any answer is
        // emitted.
        val answer = (repository.session.delegate as MediaWrapper).api { C(centreId, uid, token, it) }
        // A null payload gives an empty list. Any answer that is not an ObjectRequest, such as a
        // failure, is passed on unchanged.
        emit(if (answer is ObjectRequest) ObjectRequest((answer.payload as List<UserEntity>?).orEmpty().map { EntityMapper.toUserModel(it) }) else answer)
    }.flowOn(Dispatchers.IO)
}

/** The parent's children in the child spinner, after the "no child" entry at position 0. */
fun WelteRexActivity.showChildren(state: Any?) {
    // States that are not an ObjectRequest with a list payload, such as the EmptyRequest emitted
    // during loading, leave the spinner as it is.
    val children = (state as? ObjectRequest)?.payload as? List<*> ?: return
    // The list is copied and the placeholder is put first, so the child at index 0 of the answer
    // shows at spinner position 1.
    val items = ArrayList<Any?>(children).apply { add(0, UserModel(name = getString(R.string.select_child))) }
    binding.spChild.adapter = DailySpinnerAdapter(R.layout.item_spn_language, this, items)
        .apply { setDropDownViewResource(R.layout.item_spn_language_drop_down) }
}

/** A row a session of the re-enrolment, tagged with its name, with a box a weekday. */
fun WelteRexActivity.showSessions(state: Any?) {
    val info = (state as? ObjectRequest)?.payload as? InfoModel ?: return
    val days = listOf(
        R.id.re_enrolment_cb_mon to R.string.monday, R.id.re_enrolment_cb_tue to R.string.tuesday,
        R.id.re_enrolment_cb_wed to R.string.wednesday, R.id.re_enrolment_cb_thu to R.string.thursday,
        R.id.re_enrolment_cb_fri to R.string.friday
    )
    // Rows from an earlier state are removed first, so a repeated state does not add the sessions
    // twice.
    binding.llSessions.removeAllViews()
    for (session in info.sessions) {
        // The row is inflated without being attached, so its text, tag and boxes are set before
        // addView adds it.
        val row = layoutInflater.inflate(R.layout.item_re_enrolment_session, binding.llSessions, false)
        // The tag lets code that holds a row find the session name it stands for.
        row.tag = session
        // The row layout must contain this view, or the !! throws.
        row.findViewById<TextView>(R.id.re_enrolment_tv_session)!!.text = session
        // The index, 0 for Monday to 4 for Friday, goes to WelteRexCheckedListener as the box's
        // weekday.
        days.forEachIndexed { kind, (id, day) ->
            row.findViewById<CustomCheckbox>(id)!!.apply {
                // limitDaySelection knows a box by these three letters.
                text = getString(day).substring(0, 3)
                // Each day name must have at least three characters. For example, "Monday" is
                // shown as "Mon".
                setOnCheckedChangeListener(WelteRexCheckedListener(this@showSessions, kind))
            }
        }
        binding.llSessions.addView(row)
    }
}

/**
 * Only forwards to load with the same three arguments.
 */
fun ServiceCaller.execute(centreId: String, uid: String, token: String) = load(centreId, uid, token)

/**
 * Forwards to the companion's pipeSeparated with the same arguments.
 */
fun WelteRexViewModel.pipeSeparated(value: String, string: String, i: Int): String =
    WelteRexViewModel.pipeSeparated(value, string, i)

/** Sends the form: the twelve values in ReenrolChildCall's order, from the signed-in parent. */
fun WelteRexViewModel.reenrolChild(vararg values: String) {
    // The fifth argument joins oi_2.M() and oi_2.V() with one space. The varargs are copied into
    // an array in the order they were given.
    val call = ReenrolChildCall(oi_2.J(), oi_2.K(), oi_2.Y(), oi_2.W(), oi_2.M() + " " + oi_2.V(), arrayOf(*values), enrolmentRepository)
    // The call runs on the IO dispatcher, and each answer is emitted on submitState in order. The
    // collection belongs to viewModelScope, so it ends when the view model is cleared.
    flow<BaseRequest> { with(call) { invoke() } }.flowOn(Dispatchers.IO)
        .onEach { submitState.emit(it) }
        .launchIn(viewModelScope)
}

/** Picks a date, today at first, and hands it on as yyyy-MM-dd. */
fun WelteRexActivity.launchDatePicker(onPicked: (String) -> Unit) {
    // The dialog opens on today's year, month and day.
    val today = Calendar.getInstance()
    // The picker's month starts at 0, hence month + 1. For example, month 0 and day 5 give
    // "-01-05". The year is padded to four digits, and Locale.US keeps the digits ASCII.
    DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
        onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}
