package actions

import app.api.BaseRequest
import app.media2.MediaWrapper
import app.sync.load
import app.ui.common.emitState
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Looks the scanned code up as an item of the centre library and hands the request's states to
 * the add form's UI state; the item found (or null) is its data.
 */
class LibraryItemLookup(private val model: AddLibraryItemViewModel, private val code: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = FlowCollector<Any?> { emitState(model, model.uiState as FlowCollector<UiState>, it as BaseRequest) }
        state.load(model.repository.source.delegate as MediaWrapper, { items ->
            (items as List<*>?)?.firstOrNull()?.let { Gson().fromJson(Gson().toJsonTree(it), LibraryModel::class.java) }
        }) { c0(oi_2.Y(), oi_2.W(), oi_2.J(), code, it) }
    }
}
