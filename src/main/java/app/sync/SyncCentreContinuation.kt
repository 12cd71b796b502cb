package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BaseRequest>.syncCentre(
  centreRequest: CentreRequest,
  centredId: String, userId: String, token: String
) {
  // EmptyRequest is emitted before the waitlist load starts.
  emit(EmptyRequest())
  onIo { loadCasualWaitlist(centreRequest, centredId, userId, token) }
}
