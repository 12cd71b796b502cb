package sync

import app.api.BaseRequest
import kotlinx.coroutines.flow.Flow

/** The signed-in user's view of a room's casual-day vacancies. */
interface IUserSession {

    /**
     * A month of days ([year], [month]) when [monthly], else the week starting [weekStarting];
     * EmptyRequest while loading, then the days or the failure.
     */
    fun getDayAvailability(
        monthly: Boolean,
        centreId: String,
        userId: String,
        token: String,
        roomId: String,
        weekStarting: String = "",
        year: Int = 0,
        month: Int = 0
    ): Flow<BaseRequest>
}
