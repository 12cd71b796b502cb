package au.com.dortelio.ui.menu

import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.SubmitQuadCall
import app.menu.StaffMenuResult
import app.sync.FlowRelayCoroutine
import app.sync.PostDetailRequestFactory
import app.sync.UserListType
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.UserEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

/**
 * The staff side menu: the rooms with their children and checked-in staff, the first room carrying
 * the totals across the service.
 */
class MenuRepository(@JvmField val factory: PostDetailRequestFactory) {

    fun getMenu(centreId: String, userId: String, token: String): Flow<BaseRequest> =
        flow<Any> { FlowRelayCoroutine(factory, centreId, token, userId).relay(this) }
            .map { withTotals(it as BaseRequest) }.flowOn(Dispatchers.IO)

    // The children whose name holds text (children/search, through SubmitQuadCall), as a search result.
    fun searchMenu(centreId: String, userId: String, token: String, text: String): Flow<BaseRequest> = flow {
        val media = factory.repository.mediaWrapper
        val request = media.execute { SubmitQuadCall(media, centreId, userId, token, text)() }
        if (request !is ObjectRequest) return@flow emit(request)
        // A refusal in place of the list ends as an error, as the other requests do.
        emit(media.execute {
            val children = Gson().fromJson<List<UserEntity>?>((request.payload as ResponseBody?)?.string(), UserListType().type)
            ObjectRequest(StaffMenuResult(children?.map { EntityMapper.toUserModel(it) }, true))
        })
    }.flowOn(Dispatchers.IO)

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
