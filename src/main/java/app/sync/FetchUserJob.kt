/*
 * Fetches the users for a centre and staff member. It emits EmptyRequest first, then either the
 * first user mapped to a model or an IdNameRequest with the failure key and label.
 */
package app.sync

import au.com.dortelio.entity.UserEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.FlowCollector
import mapper.toUserModel

internal suspend fun FlowCollector<BaseRequest>.FetchUserJob(
    bundle: CommunityService,
    centreId: String,
    userId: String,
    token: String,
) {
    emit(
        EmptyRequest()
    )
    val req = bundle.api.mediaWrapper.execute { userRequest(bundle.api.mediaWrapper, centreId, userId, token) }
    emit(
        if (req is ObjectRequest) {
            val user = (req.payload as List<UserEntity>?)
            // A null or empty list yields ObjectRequest(null) rather than an error, and entries
            // after the first are ignored.
            ObjectRequest(if (user?.isNotEmpty() == true) user[0].toUserModel() else null)
        } else IdNameRequest(req.key, req.label)
    )
}
