/*
 * Builds the staff menu from two lookups that run at the same time: the signed-in staff member's
 * record and the centre's rooms. loadRoomsWithUsers starts both with async inside coroutineScope
 * and waits for each before mapping the entities to models. It then copies each room's users into
 * assignedUsers and moves the first user's room to the front. A single StaffMenuResult is emitted,
 * with no EmptyRequest before it.
 */
package app.sync

import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.menu.StaffMenuResult
import com.google.android.gms.internal.ads.qa1
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.loadRoomsWithUsers(
    repository: PostDetailRequestFactory,
    centreId: String, token: String, userId: String
) {
    coroutineScope {
        // Both requests start before either is awaited, so they run concurrently. coroutineScope
        // does not return until both finish, and a failure in one cancels the other.
        val userListDef = async { fetchUsers(repository, centreId, token, userId) }
        val roomListDef = async { fetchRooms(repository, centreId, token, userId) }

        val userList = qa1.e((userListDef.await().payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) })
        val roomList = qa1.e((roomListDef.await().payload as List<RoomEntity>?)?.map { EntityMapper.toRoomModel(it) })
        // With a null or empty user list, roomId is "", so the reorder below matches only a room
        // whose roomId is also "".
        val roomId = if (userList.isNullOrEmpty()) "" else userList[0].roomId

        // Each room's assignedUsers starts out as that room's own users list.
        roomList?.forEach { it.assignedUsers = it.users }
        // Move the room of the first user to the top of the list
        roomList?.find { it.roomId == roomId }?.let {
            // Removing and then inserting at index 0 keeps the other rooms in their order. For
            // example, rooms A, B, C with the user in B become B, A, C.
            roomList.remove(it)
            roomList.add(0, it)
        }

        // A null roomList is emitted as it is, inside the result.
        emit(ObjectRequest(StaffMenuResult(roomList, false)))
    }
}

// The signed-in staff member's own record.
private suspend fun fetchUsers(repository: PostDetailRequestFactory, centreId: String, token: String, userId: String) =
    repository.repository.mediaWrapper.api { m0(centreId, userId, userId, token, it) }

// The rooms, with their children, for the staff menu.
private suspend fun fetchRooms(repository: PostDetailRequestFactory, centreId: String, token: String, userId: String) =
    repository.repository.mediaWrapper.api { C2(centreId, userId, token, it) }

class LoadRoomsWithUsers(
    private val collector: FlowCollector<Any>,
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val token: String, private val userId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Results go to the collector stored in this object.
     */
    override suspend fun invoke(scope: CoroutineScope) = collector.loadRoomsWithUsers(factory, centreId, token, userId)
}
