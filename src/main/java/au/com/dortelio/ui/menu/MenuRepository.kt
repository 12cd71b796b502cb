package au.com.dortelio.ui.menu

import app.api.BaseRequest
import app.api.ObjectRequest
import app.menu.StaffMenuResult
import app.sync.FlowRelayCoroutine
import app.sync.PostDetailRequestFactory
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The staff side menu: the rooms with their children and checked-in staff, the first room carrying
 * the totals across the service.
 */
class MenuRepository(@JvmField val factory: PostDetailRequestFactory) {

    fun getMenu(centreId: String, userId: String, token: String): Flow<BaseRequest> =
        flow<Any> { FlowRelayCoroutine(factory, centreId, token, userId).relay(this) }
            .map { withTotals(it as BaseRequest) }.flowOn(Dispatchers.IO)

    // The same rooms, as a search result, keeping only the children whose name holds text.
    fun searchMenu(centreId: String, userId: String, token: String, text: String): Flow<BaseRequest> =
        getMenu(centreId, userId, token).map { request ->
            val rooms = ((request as? ObjectRequest)?.payload as StaffMenuResult?)?.users ?: return@map request
            val children = rooms.flatMap { (it as RoomModel).childList }
                .filter { (it as? UserModel)?.name?.contains(text, true) == true }
            ObjectRequest(StaffMenuResult(children, true))
        }

    private fun withTotals(request: BaseRequest): BaseRequest {
        val result = (request as? ObjectRequest)?.payload as StaffMenuResult? ?: return request
        val rooms = result.users?.filterIsInstance<RoomModel>() ?: return request
        rooms.firstOrNull()?.apply {
            gaRoomTotal = rooms.sumOf { it.childCount }
            gtfaRoomTotal = rooms.sumOf { it.staff.size }
            toddlerRoomTotal = rooms.sumOf { it.requiredStaff }
        }
        return request
    }
}
