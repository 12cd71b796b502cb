package app.sync

/**
 * Fetches report data for the given room, centre and date.
 */
class ReportLoader(
    private val source: ScheduleRequests,
    private val roomId: String,
    private val centreId: String,
    private val date: String
) {
    /**
     * Returns the wrapper's response unchanged and emits nothing; callers handle both its success
     * and failure forms.
     */
    suspend operator fun invoke(): Any {
        val apiConfig = source.apiConfig
        return apiConfig.mediaWrapper.execute(
            fetchReportCall(apiConfig.mediaWrapper, roomId, centreId, date)
        )
    }
}
