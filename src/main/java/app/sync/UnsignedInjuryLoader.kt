/*
 * Finds the first injury that still lacks a parent signature and reports it as an
 * UnsignedInjuryResult inside a flow. The loader emits a loading marker, then fetches either the
 * unsigned-injury list or the general injury list. Each completed run ends with one result: a
 * filled-in result when an unsigned injury exists, otherwise an empty one whose flag is false. The
 * class adapts that flow to a suspending function over a collector.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.FetchInjuriesRequest
import app.media2.FetchUnsignedInjuriesRequest
import au.com.dortelio.entity.InjuryEntity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun NotificationService.UnsignedInjuryLoader(
    userId: String,
    centreId: String,
    injuryId: String,
    parentId: String,
    parentName: String,
    childName: String,
    isEnableToParent: Boolean
) = flow<BaseRequest> {

    emit(EmptyRequest())

    val media = api.media
    // isEnableToParent selects the request. In the other branch parentName is sent as
    // incidentType, and parentId is not sent.
    val response = if (isEnableToParent) {
        val request = FetchUnsignedInjuriesRequest(
            media = media,
            userId = userId,
            centreId = centreId,
            injuryId = injuryId,
            parentId = parentId,
            parentName = parentName
        )
        media.execute(request)
    } else {
        val request = FetchInjuriesRequest(
            media = media,
            userId = userId,
            centreId = centreId,
            injuryId = injuryId,
            incidentType = parentName
        )
        media.execute(request)
    }

    when (response) {
        is ObjectRequest -> {
            // A null or empty list, a list where every injury is signed, and a failed request all
            // produce the same empty result with false. A collector cannot tell these cases apart.
            val injuries: List<InjuryEntity>? = response.payload as List<InjuryEntity>?
            if (injuries.isNullOrEmpty()) {
                emit(
                    ObjectRequest(
                        UnsignedInjuryResult("", "", "", "", false)
                    )
                )
            } else {
                // Only the first match is reported. With injuries [signed, A unsigned, B
                // unsigned], A's id is returned and B is ignored. The names and parent id come
                // from the arguments, not from the entity.
                val unsigned = injuries.firstOrNull { it.parentSignature == null }
                if (unsigned != null) {
                    emit(
                        ObjectRequest(
                            UnsignedInjuryResult(
                                parentName,
                                childName,
                                unsigned.id,
                                parentId,
                                true
                            )
                        )
                    )
                } else {
                    emit(
                        ObjectRequest(
                            UnsignedInjuryResult("", "", "", "", false)
                        )
                    )
                }
            }
        }
        else -> {
            emit(ObjectRequest(UnsignedInjuryResult("", "", "", "", false)))
        }
    }
}

class UnsignedInjuryLoader(
    private val showUnsigned: Boolean,
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val parentId: String,
    private val childId: String,
    private val childName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Constructor fields are forwarded by position into the loader's parameters, and showUnsigned
     * goes last as isEnableToParent.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(
        services.UnsignedInjuryLoader(centreId, userId, token, parentId, childId, childName, showUnsigned)
    )
}
