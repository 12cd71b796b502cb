package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.compose.runtime.ComparatorFactory
import app.media2.ReportFetch
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ReportEntity
import com.bumptech.glide.c_2
import jp.p_2
import mapper.toReportModel
import repository.ReportRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.ArrayList

class ReportLoader2 (
    private val request: ReportRepository,
    private val centreId: String,
    private val startDate: String,
    private val endDate: String,
    private val classLabel: String,
    private val className: String
) {

    operator fun invoke(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())

        // Children are loaded first; reports are requested only when that call succeeds with a
        // non-null payload.
        when (val usersResp = c_2.G(request.childrenSource.loadChildren(centreId, startDate, endDate, classLabel, false)) as BaseRequest) {
            is ObjectRequest -> {
                val reportList = ArrayList<ReportModel>()

                // No children means an empty list, and the report fetch is skipped.
                if (usersResp.payload == null) {
                    emit(ObjectRequest(reportList))
                } else {
                    val api = request.dataSource.api
                    when (val reportsResp = api.safeApiCall(ReportFetch(api, centreId, startDate, endDate, className, null))) {
                        is ObjectRequest -> {
                            // A null report payload still emits the empty list.
                            reportsResp.payload?.let { fetched ->
                                p_2.Q0(fetched as Iterable<*>, ComparatorFactory(9))

                                // Each child gets a highlighted header row followed by its
                                // reports. Reports whose childId matches no child are dropped, and
                                // a child without reports keeps only its header.
                                for (user in (usersResp.payload as List<UserModel>)) {
                                    reportList.add(
                                        ReportModel().copy(
                                            childName = user.displayName,
                                            childId = user.childId,
                                            className = user.className
                                        ).apply { highlighted = true }
                                    )
                                    // Scans every report for every child, so the cost is children
                                    // times reports. Within a child, reports keep the order of
                                    // fetched after the p_2.Q0 call above.
                                    for (entity in (fetched as List<ReportEntity>)) {
                                        if (entity.childId == user.childId) {
                                            reportList.add(entity.toReportModel())
                                        }
                                    }
                                }
                            }

                            emit(ObjectRequest(reportList))
                        }

                        else -> {
                            // Error key and label are forwarded unchanged.
                            emit(IdNameRequest(reportsResp.key, reportsResp.label))
                        }
                    }
                }
            }

            else -> {
                emit(IdNameRequest(usersResp.key, usersResp.label))
            }
        }
    }

}
