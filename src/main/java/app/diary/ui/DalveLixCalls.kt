package app.diary.ui

import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.sync.UpdateDalveLix
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the signed-in staff's diary into uiState; the list screen keeps the tasks or the rest of
 * it itself.
 */
fun DalveLixViewModel.getDiaries(isTask: Boolean, isRefresh: Boolean) {
    diaryRepository.fetch(oi_2.J(), oi_2.Y(), oi_2.W())
        .onEach { FetchDiariesCollector(this).invoke(it as BaseRequest) }
        .launchIn(viewModelScope)
}

/**
 * Marks a diary entry done with the comment (empty unless the box was ticked); the answer lands
 * in events, which reloads the list.
 */
fun DalveLixViewModel.markComplete(id: String, comment: String, position: Int, checked: Boolean) {
    val request = UpdateDalveLix(centreRepository, oi_2.J(), oi_2.Y(), oi_2.W(), ub1.i.Q(), arrayOf(id, comment), position, null)
    flow<Any?> { request.invoke(this) }.flowOn(Dispatchers.IO)
        .onEach { FetchCalendarCollector(this).invoke(it as BaseRequest) }
        .launchIn(viewModelScope)
}
