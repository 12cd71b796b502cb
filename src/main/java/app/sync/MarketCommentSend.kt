package app.sync

import app.ui.recycler.observeWatchState
import app.api.BaseRequest
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

/**
 * The item page's send button: posts the typed comment on the item (postComment) and hands the
 * result to the page's event flow, which adds the comment to the list. Empty text sends nothing.
 */
fun sendMarketComment(activity: MarketItemDetailActivity) {
    val text = MarketItemDetailActivity.bindingOf(activity).marketDetailEdtMessage.text.toString().trim()
    val item = activity.item ?: return
    if (text.isEmpty()) return
    val model = activity.viewModel
    val name = oi_2.M() + " " + oi_2.V()
    val comment = CommentModel(comment = text, userId = oi_2.Y(), userName = name)
    flow<BaseRequest> { postComment(model.userRepository, oi_2.Y(), oi_2.W(), name, oi_2.J(), item.id, comment) }
        .flowOn(Dispatchers.IO)
        .onEach { model.observeWatchState(it) }
        .launchIn(model.viewModelScope)
}
