/*
 * Loads the centre's rooms as a flow running on the IO dispatcher. The request is built from the
 * centre, user and token.
 */
package media

import app.api.ApiContext
import app.mapper.EntityMapper
import app.sync.load
import app.sync.parse
import au.com.dortelio.entity.RoomEntity
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/** The centre's rooms, which the public mode's room check-in lists (GET centres/rooms). */
class PhotoRepository(@JvmField val api: ApiContext) {
    fun loadUpdates(centreId: String, uid: String, token: String): Flow<Any?> = flow {
        // The TypeToken subclass keeps the List<RoomEntity> type for parsing; a null parse result
        // gives null, not a list.
        load(api.mediaWrapper, { body ->
            (body as ResponseBody?).parse<List<RoomEntity>>(object : TypeToken<List<RoomEntity>>() {}.type)?.map(EntityMapper::toRoomModel)
        }) { P2(centreId, uid, token, it) }
    }.flowOn(Dispatchers.IO)
}
