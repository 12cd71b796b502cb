package session

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import au.com.dortelio.entity.DayAvailabilityEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.toModel
import sync.IUserSession

/** Reads the signed-in user's casual-day vacancies from the server. */
class UserSession(private val source: MediaWrapper) : IUserSession {

    override fun getDayAvailability(
        monthly: Boolean,
        centreId: String,
        userId: String,
        token: String,
        roomId: String,
        weekStarting: String,
        year: Int,
        month: Int
    ): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val result = if (monthly) {
            source.api { k3(centreId, userId, token, roomId, year, month, it) }
        } else {
            source.api { D2(centreId, userId, token, roomId, weekStarting, it) }
        }
        // The days come back as models; a failure is passed on as it is.
        @Suppress("UNCHECKED_CAST")
        emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<DayAvailabilityEntity>?)?.map { it.toModel() }) else result)
    }
}
