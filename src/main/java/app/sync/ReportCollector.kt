package app.sync

import kotlin.coroutines.Continuation
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.concurrent.Scopes
import config.ApiConfig
import app.sort.ReportSortKey
import ordering.ReportComparator
import app.util.DateFormatter
import au.com.dortelio.domain.model.ChildDetailModel
import au.com.dortelio.domain.model.ReportModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ReportCollector(

    private val reports    : List<ReportModel>,

    private val api    : ApiConfig,

    private val userName   : String,

    private val userId   : String,

    private val centreId  : String,

    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {


    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())

        val childIds = reports.map { it.childId }

        val today = System.currentTimeMillis()

        // Every child's reports are requested for today's date only.
        val date = DateFormatter.format(Date(today), "yyyy-MM-dd")

       val results = Scopes.runInScope(
           ReportRequestBatch(childIds, api, userName, userId, centreId, date, null)
       )


       // Failed requests are dropped silently rather than reported.
       val data =  results.mapNotNull { e ->
           if (e is ObjectRequest) {
              // Children with no reports are left out entirely, header included.
              if (!(e.payload as ChildDetailModel?)?.reports.isNullOrEmpty()) {

                  val child = (e.payload as ChildDetailModel)

                  // Assumes reports is an ArrayList and sorts it in place, changing the child's
                  // own list.
                  val list = child.reports as ArrayList<ReportModel>

                  list.sortWith(ReportComparator(ReportSortKey, 0))

                  // Marks the child row so it can be told apart from its report rows in the flat
                  // list.
                  child.isHeader = true

                  listOf(child)  + child.reports
              }
              else null
           }
           else null
       }

        val flattenedList = data.flatten()

        // Emit each child followed by its reports
        collector.emit(ObjectRequest(flattenedList))
    }
}
