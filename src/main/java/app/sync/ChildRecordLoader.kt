/*
 * Loads a child's records through the service's delegate, which must be a MediaWrapper or the cast
 * throws.
 */
package app.sync

import app.media2.MediaWrapper
import app.remote.RecordsCall
import app.remote.WeekRecordsCall

class ChildRecordLoader(
    private val isNewApi  : Boolean,
    private val service : WeekRequests,
    private val token  : String,
    private val day  : String,
    private val term   : String,
    private val centre : String,
    private val child  : String,
    private val year  : Int,
    private val week   : Int
) {

    suspend fun load() = (service.source.delegate as MediaWrapper).run {
      when {
        // The week call uses week and year and ignores day, while the older call uses day and
        // ignores both.
        isNewApi -> execute(WeekRecordsCall(week, year, this, token, term, centre, child, null))

        else -> execute(RecordsCall(this,
          token, term, centre, child, day, null))
      }
    }
}
