/*
 * Suspend (BaseRequest) -> Unit function object passing the tag-people view model, its
 * mutableFocusGroups and the request to emitState.
 */
package people

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.tagpeople.TagPeopleViewModel
import kotlin.coroutines.Continuation

class TagRoomGroupFetch(val viewModel: TagPeopleViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        with(viewModel) {
            emitState(this, mutableFocusGroups, request)
        }
    }
}
