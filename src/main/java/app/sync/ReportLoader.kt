/*
 * Request builders for reports, report lists, outcomes and the post limit. ReportLoader differs
 * from the rest: it runs the report call and returns the raw response without emitting anything,
 * so its caller has to read the result. The three flow producers below each hand load a media
 * wrapper, a lambda that turns the raw payload into models or a flag, and a block that builds the
 * call from their constructor values.
 */
package app.sync
import app.media2.MediaWrapper
import app.mapper.EntityMapper
import au.com.dortelio.entity.ReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.entity.OutcomeEntity

/**
 * Fetches report data for the given room, centre and date.
 */
class ReportLoader(
    private val source: ScheduleRequests,
    private val roomId: String,
    private val centreId: String,
    private val date: String
) {
    suspend operator fun invoke(): Any {
        // source.source.delegate must be a MediaWrapper; otherwise this cast throws
        // ClassCastException before any request is made.
        val wrapper = source.source.delegate as MediaWrapper
        return wrapper.execute(
            fetchReportCall(wrapper, roomId, centreId, date)
        )
    }
}

// A child's attendances of one kind ("previous", "upcoming", ...), limit from skip on.
class FetchReportsLambda(
    private val requests: RemoteRequests,
    private val centreId: String, private val filter: String, private val childId: String,
    private val userId: String, private val token: String, private val skip: Int, private val limit: Int,
    private val childName: String, private val submitSignIn: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * skip and limit go to the call unchanged; each ReportEntity maps through
     * EntityMapper.toModel, and a null payload stays null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            S(centreId, filter, childId, userId, token, skip, limit, it)
        }
}

// The centre's learning outcomes (custom tags).
class OutcomesRequest(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val selected: List<*>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<OutcomeEntity>?)?.map { e -> EntityMapper.toOutComeModel(e) } }) {
            y(centreId, userId, token, it)
        }
}

// Whether the centre has reached its post limit (true: no more posts this month).
class ReportLoadLambda(
    private val service: ReportService, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper turns the payload into a Boolean: true only when result equals "limit_reached",
     * and false for any other result or a null payload.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(service.api.mediaWrapper,
        { (it as au.com.dortelio.entity.BaseEntity?)?.result == "limit_reached" }) { v2(centreId, it) }
}
