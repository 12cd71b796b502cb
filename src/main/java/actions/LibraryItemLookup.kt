package actions

import app.api.BaseRequest
import app.library2.LibraryFeedCollector
import app.media2.MediaWrapper
import app.sync.load
import au.com.dortelio.domain.model.LibraryModel
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Looks the scanned code up as an item of the centre library and hands the request's states to
 * the add form's UI state; the item found (or null) is its data.
 */
class LibraryItemLookup(private val model: AddLibraryItemViewModel, private val code: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = FlowCollector<Any?> { LibraryFeedCollector(model)(it as BaseRequest) }
        state.load(model.repository.source.delegate as MediaWrapper, { items ->
            (items as List<*>?)?.firstOrNull()?.let { Gson().fromJson(Gson().toJsonTree(it), LibraryModel::class.java) }
        }) { c0(oi_2.Y(), oi_2.W(), oi_2.J(), code, it) }
    }
}
