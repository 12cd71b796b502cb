/*
 * Reads the owner fragment's sharedViewModel value, casts it to ChildDetailSharedViewModel and
 * emits childModel on its mutableRefreshEvents; a null or differently typed value makes the cast
 * throw.
 */
package app.childdetail

import au.com.dortelio.domain.model.ChildDetailV2Model
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChildDetailSyncSuspend(
    private val owner: ChildDailyInfoFragment,
    private val childModel: ChildDetailV2Model, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = (owner.sharedViewModel.value as ChildDetailSharedViewModel).run {
        mutableRefreshEvents.emit(childModel)
    }
}
