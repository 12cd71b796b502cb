package people

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.tagpeople.TagPeopleViewModel

class TagRoomKeyFetch(val viewModel: TagPeopleViewModel) {
    suspend operator fun invoke(request: BaseRequest) {
        with(viewModel) {
            // Same request path; results land in mutableTagPeople.
            emitState(this, mutableTagPeople, request)
        }
    }
}
