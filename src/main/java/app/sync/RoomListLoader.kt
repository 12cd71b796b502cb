package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.FetchRoomsRequest
import app.res.StringRes
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.RoomEntity
import com.google.android.gms.internal.ads.qa1
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.IOException

suspend fun RoomListLoader(
    host: CommunityService,
    userId: String,
    parentId: String,
    centreId: String,
    isAll: Boolean
) = flow<BaseRequest> {

    // Emitted before the network call, so collectors see this first and only then the room list or
    // an error.
    emit(EmptyRequest())

    val media = host.api.media
    val request = FetchRoomsRequest(
        media = media,
        userId = userId,
        parentId = parentId,
        centreId = centreId
    )
    val response = media.execute(request)

    when (response) {
        is ObjectRequest -> {
            val bodyText = (response.payload as ResponseBody?)?.string()
            val text = bodyText

            // Null or empty body fails. So does a JSON object whose "result" is "invalid_token".
            // Arrays and objects without that value pass.
            val isJsonValid = try {
                if (!text.isNullOrEmpty()) {
                    val element: JsonElement? = Gson().fromJson(text, JsonElement::class.java)
                    // lấy result bằng string an toàn
                    val resultValue = if (element is JsonObject) {
                        val obj = element.asJsonObject
                        if (obj.get("result") != null) obj.get("result").asString else null
                    } else {
                        null
                    }
                    resultValue != "invalid_token"
                } else {
                    false
                }
            } catch (e: IOException) {
                false
            }

            if (isJsonValid) {
                // Only reached after the check above, so the body is parsed as a room list just
                // once.
                val roomList = Gson().fromJson<ArrayList<RoomEntity>?>(text, RoomListType().type)
                val rooms: MutableList<RoomModel> = qa1.e(
                    roomList?.map { room -> EntityMapper.toModel(room) }
                ) ?: ArrayList()

                if (isAll) {
                    // When isAll is set, the "All" entry with an empty id always goes first, at
                    // index 0.
                    rooms.add(0, RoomModel().copy(id = "", name = "All"))
                }
                emit(ObjectRequest(rooms))
            } else {
                emit(IdNameRequest(StringRes.invalid_user))
            }
        }
        else -> {
            // Non-object responses pass their label through as the error name.
            emit(IdNameRequest(null, response.label))
        }
    }
}
