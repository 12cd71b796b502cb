package au.com.dortelio.ui.documents.list

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.asSettingModel
import app.ui.common.emitState
import au.com.dortelio.entity.SettingEntity
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Loads the documents of [type] (0 the centre's useful documents, its policies; 1 the user's own;
 * 2 the staff documents) into documentFlow, as SettingModels.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DocumentViewModel.fetchDocuments(type: Int) {
    val state = documentFlow as FlowCollector<UiState>
    emitState(state, EmptyRequest())
    val centreId = oi_2.J()
    val userId = oi_2.Y()
    val token = oi_2.W()
    val result = repository.api.mediaWrapper.api {
        when (type) {
            1 -> H(centreId, userId, token, it)
            2 -> z2(centreId, userId, token, it)
            else -> O1(centreId, userId, token, it)
        }
    }
    val documents = (result.payload as? List<*>)?.map { (it as SettingEntity).asSettingModel() }
    emitState(state, if (result is ObjectRequest) ObjectRequest(ArrayList(documents.orEmpty())) else result)
}
