/*
 * Loads a centre's settings for a date range through one of three fetch requests chosen by
 * startIndex, maps the returned entities to setting models and emits them after an initial
 * EmptyRequest. A failed call is emitted as an IdNameRequest with its key and label. The class can
 * be collected as a Flow or run as a suspend block on a FlowCollector, which collects the same
 * flow into it.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.SettingsFetch
import app.media2.SettingsFetchA
import app.media2.SettingsFetchB
import au.com.dortelio.entity.SettingEntity
import mapper.toSettingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class SettingsLoader (
    private val startIndex: Int,
    private val configRepo: ReportService,
    private val centreId: String,
    private val startDate: String,
    private val endDate: String,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {

    // Run as a flow block (ActionDispatcher): emits what invoke() emits.
    override suspend fun invoke(collector: FlowCollector<Any?>) = invoke().collect(collector)

    operator fun invoke(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())

        // 1 picks SettingsFetch, 2 picks SettingsFetchA, and any other value, including 0 or a
        // negative one, picks SettingsFetchB.
        val rawResult = when (startIndex) {
            1 -> {
                val api = configRepo.api.api
                api.safeApiCall(SettingsFetch(api, centreId, startDate, endDate, null))
            }
            2 -> {
                val api = configRepo.api.api
                api.safeApiCall(SettingsFetchA(api, centreId, startDate, endDate, null))
            }
            else -> {
                val api = configRepo.api.api
                api.safeApiCall(SettingsFetchB(api, centreId, startDate, endDate, null))
            }
        }

        when (rawResult) {
            is ObjectRequest -> {
                // A null payload maps to null, so ObjectRequest(null) is emitted rather than an
                // empty list.
                val models = (rawResult.payload as List<SettingEntity>?)
                    ?.map { it.toSettingModel() }

                emit(ObjectRequest(models))
            }

            else -> emit(IdNameRequest(rawResult.key, rawResult.label))
        }
    }

}
