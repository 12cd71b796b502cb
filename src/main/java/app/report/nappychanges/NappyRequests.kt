package app.report.nappychanges

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.CentreRequestFactory
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.report.nappychanges.NappyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// The nappy screen's requests, on the centre repository its view model holds.

/** The nappy list repository under the name the screen uses. */
val NappyViewModel.reportRepository: CentreRequestFactory get() = nappyRepository

/** The children of roomId ("-" every room) with their nappy changes, as UserModels. */
fun CentreRequestFactory.getReport(centreId: String, userId: String, token: String, roomId: String, isAll: Boolean): Flow<BaseRequest> = flow {
    emit(EmptyRequest())
    val result = centreApi.mediaWrapper.api { d0(centreId, userId, token, roomId, it) }
    @Suppress("UNCHECKED_CAST")
    emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<UserEntity>?).orEmpty().map { EntityMapper.toUserModel(it) }) else result)
}.flowOn(Dispatchers.IO)

/** Today's nappy changes of the child (date is today's, yyyy-MM-dd), as ReportModels. */
fun CentreRequestFactory.getNappy(centreId: String, userId: String, token: String, childId: String, date: String): Flow<BaseRequest> = flow {
    emit(EmptyRequest())
    val result = centreApi.mediaWrapper.api { u(centreId, userId, token, "-", it) }
    @Suppress("UNCHECKED_CAST")
    emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<ReportEntity>?).orEmpty().map { EntityMapper.toReportModel(it) }.filter { it.childId == childId }) else result)
}.flowOn(Dispatchers.IO)
