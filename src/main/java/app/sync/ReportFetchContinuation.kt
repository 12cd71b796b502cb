package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits EmptyRequest before the network call, then exactly one result: the grouped list or an
 * IdNameRequest carrying the failure key and label.
 */
suspend fun FlowCollector<BaseRequest>.fetchReport(
    repository: ApiClientHolder,
    centreId: String,
    roomId: String,
    token: String
) {
    emit(EmptyRequest())

    val remote = repository.api.remote
    when (val data = remote.safeApiCall { remote.getReportList(centreId, roomId, token) }) {
        is ObjectRequest -> {
            val items: MutableList<Any?> = mutableListOf()
            val entities = data.payload as MutableList<ReportEntity>?
            if (!entities.isNullOrEmpty()) {
                var child = ""
                // Sorts the payload list in place by child name, then by childId, so each child's
                // reports come in one run and get one header.
                val nameOf = entities.groupBy { it.childId }
                    .mapValues { e -> e.value.minOf { it.child ?: "" } }
                entities.sortWith(compareBy<ReportEntity>({ nameOf[it.childId] }, { it.childId }))
                for (item in entities) {
                    // A header row goes in front of each child's group of reports
                    if (item.childId != child) {
                        // A null childId on a new group throws here.
                        child = item.childId!!
                        val childDetail = ReportModel().copy(
                            child = item.child ?: "",
                            childId = item.childId ?: "",
                            roomName = item.roomName ?: "",
                            roomId = item.roomId ?: ""
                        ).also { item ->
                            item.isHeader = true
                            // The list's header row shows childName.
                            item.childName = item.child
                        }
                        items.add(childDetail)
                    }
                    val report = EntityMapper.toModel(item)
                    items.add(report)
                }
            }
            // A null or empty payload still emits an empty list.
            emit(ObjectRequest(items))
        }

        else -> emit(IdNameRequest(data.key, data.label))
    }
}
