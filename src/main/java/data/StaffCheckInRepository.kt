package data

import app.api.ApiContext
import app.api.BaseRequest
import app.api.EmptyRequest
import app.sync.mapPayload
import app.mapper.EntityMapper
import au.com.dortelio.entity.RoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import app.sync.RoomListLambda
import okhttp3.ResponseBody

/** The staff room check-in screen's repository. */
class StaffCheckInRepository(@JvmField val api: ApiContext) {

    // The centre's rooms as models: EmptyRequest first, then the rooms or the error; RoomListLambda
    // adds the choices that are no room (programming, break, admin, ...).
    @Suppress("UNCHECKED_CAST")
    fun fetchRooms(centreId: String, userId: String, token: String): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        emit(api.mediaWrapper.api { P2(centreId, userId, token, it) }.mapPayload {
            Gson().fromJson<List<RoomEntity>?>((it as ResponseBody?)?.string(), object : TypeToken<List<RoomEntity>>() {}.type)
                ?.map { EntityMapper.toRoomModel(it) }
        })
    }.onEach(RoomListLambda(null) as suspend (BaseRequest) -> Unit)
}
