/*
 * Fetches one page of notifications, emitting EmptyRequest first. On success it maps each
 * NotificationEntity to a model and wraps the list with the parent flag in GardeRixResult. Any
 * other response is re-emitted as IdNameRequest with its key and label.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.garderix.GardeRixResult
import au.com.dortelio.entity.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector
import mapper.toNotificationModel

suspend fun FlowCollector<Any?>.fetchNotifications(
  apiClientHolder: ApiClientHolder,
  parentId: String,
  staffId: String,
  centreId: String,
  from: Int,
  page: Int,
  parent: Boolean,
) {
  emit(EmptyRequest())
  val response =
    apiClientHolder.api.media safeExecute {
      fetchNotificationsRequest(
        parentId,
        staffId,
        centreId,
        from,
        page,
      )
    }
  // A null payload produces a GardeRixResult holding a null list rather than an error.
  emit(when (response) {
    is ObjectRequest -> ObjectRequest(GardeRixResult((response.payload as List<NotificationEntity>?)?.mapTo(ArrayList()) { entity ->
      entity.toNotificationModel()
    }, parent))
    else -> IdNameRequest(response.key, response.label)
  })
}
