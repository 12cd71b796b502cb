package au.com.dortelio.ui.roster

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import app.sync.AccountRequests
import app.sync.CommunityService
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.RosterModel
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow

/** The roster screen's base: its Hilt base. */
typealias BaseActivity<B> = Hilt_RosterActivity<B>

// What the screen's lists hold: a day's roster per page, and calendar events.
typealias Staff = RosterModel
typealias Event = CalendarModel

// What its observers receive: the view model's flows carry requests and states of any kind.
typealias RosterUiState = Any?
typealias RosterEvent = Any?
typealias SearchFilterState = Any?
typealias DialogState = Any?
typealias NavigationEvent = Any?
typealias Child = Any?
typealias CalendarEvent = Any?

// The view model's flows and services under the screen's names.
val RosterViewModel.state get() = rosterState
val RosterViewModel.events get() = rosterEvents
val RosterViewModel.filter get() = filterState
@Suppress("UNCHECKED_CAST")
val RosterViewModel.toast get() = toastEvents as MutableSharedFlow<String>
val RosterViewModel.dialog get() = dialogEvents
val RosterViewModel.nav get() = navEvents
val RosterViewModel.child get() = childState
val RosterViewModel.sheetRepository get() = childDao
val RosterViewModel.sessionRepository get() = rosterRepository

/** The centre's staff (the filter's options). */
fun AccountRequests.getSheets(centreId: String, uid: String, token: String) = fetchCentreUser(centreId, uid, token)

/** The centre's rooms. */
fun CommunityService.getSessions(centreId: String, uid: String, token: String, flag: Boolean) =
    fetchBoards(centreId, uid, token, flag)

/** The mediator makes one tab per page: the weekend's tabs are coloured. */
fun RosterActivity.setupDummy() {
    val tabs = binding.tabLayout
    for (index in 0 until tabs.tabCount) colorWeekendTab(tabs.getTabAt(index))
}

/** Adds an event on the given day to the device's calendar. */
object CalendarUtil {
    fun action(activity: Activity, day: Calendar) {
        activity.startActivity(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true))
    }
}
