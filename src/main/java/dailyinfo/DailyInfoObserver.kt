package dailyinfo

import android.view.View
import android.widget.AdapterView
import app.api.BaseRequest
import app.ui.common.StateObserver
import app.ui.common.emitState
import app.report.state.LoadingState
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailActivity
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailViewModel
import binding.ActivityDailyInfoDetailBinding
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import state.UiState

/**
 * The daily information screen's two states. Type 0 receives the centre's rooms: they fill the
 * room spinner, and picking a room loads that room's daily reports into the view model's events.
 * Any other type receives those reports, which fill the table.
 */
class DailyInfoObserver(private val activity: DailyInfoDetailActivity, private val type: Int) : StateObserver(activity) {
    @Suppress("UNCHECKED_CAST")
    override fun onGenericError(data: Any?) {
        super.onGenericError(data)
        val view = (activity.binding as ActivityDailyInfoDetailBinding).dailyInfoView
        if (type != 0) {
            view.setDetails((data as LoadingState).items.orEmpty())
            return
        }
        val rooms = data as List<RoomModel>
        view.setRooms(rooms, object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
                val model = activity.viewModel.value as DailyInfoDetailViewModel
                model.roomService.bookRoom(oi_2.J(), oi_2.Y(), oi_2.W(), rooms[position].id.ifEmpty { "all" }, true)
                    .onEach { emitState(model, model.mutableEvents as FlowCollector<UiState>, it as BaseRequest) }
                    .launchIn(model.viewModelScope)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }
}
