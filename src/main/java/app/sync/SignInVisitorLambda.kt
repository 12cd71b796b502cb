package app.sync

import android.graphics.Bitmap
import app.api.IdNameRequest
import com.google.android.gms.internal.ads.oi_2
import json.JsonRequestFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

suspend fun CoroutineScope.signInVisitor(
  visitorPicture: String?,
  collector: FlowCollector<Any?>,
  repository: TabletRepository,
  centreName: String,
  centreId: String,
  name: String,
  contactDetails: String,
  organisation: String,
  reason: String,
  wwcNumber: String,
  signature: Bitmap?,
  origin: String,
  token: String,
) {
  // The same path is passed to both uploads.
  val entry = oi_2.H()
  // Signature and visitor picture are uploaded concurrently
  val visitorSignature = async {
    repository.compressBitmap(
      bitmap = signature,
      filePath = entry,
    )
  }
  // A null or empty picture starts no upload and leaves VisitorPicture out of the request.
  val uploadVisitorSignature = if (visitorPicture != null && visitorPicture.isNotEmpty()) {
    async {
      repository.uploadVisitorSignature(
        visitorPicture,
        entry,
        origin,
        token,
      )
    }
  } else {
    null
  }
  // Both uploads are awaited before the check, so a failed signature still waits for the picture
  // upload to finish.
  val visitorSignatureResult = visitorSignature.await()
  val visitorPictureResult = uploadVisitorSignature?.await()
  // An empty signature result emits upload_fails and sends no sign-in, even if the picture upload
  // succeeded.
  if (visitorSignatureResult.isEmpty()) {
    collector.emit(IdNameRequest(StringRes.upload_fails))
    return
  }
  val remote = repository.api
  val param = JsonRequestFactory.create(remote).apply {
    addProperty("Name", name)
    addProperty("ContactDetails", contactDetails)
    addProperty("Organisation", organisation)
    addProperty("Reason", reason)
    addProperty("SignatureIn", visitorSignatureResult)
    addProperty("Centre", centreName)
    addProperty("CentreId", centreId)
    // An empty WWC number leaves the key out rather than sending "".
    if (wwcNumber.length > 0) {
      addProperty("WwcNumber", wwcNumber)
    }
    if (visitorPictureResult != null) {
      addProperty("VisitorPicture", visitorPictureResult)
    }
  }
  val json = JsonBuilderUtil.build(param, "Action", "signin", "visitor", param)
  // The safeExecute result is emitted as-is. Unlike the other calls, no EmptyRequest comes first.
  collector.emit(
    remote.media safeExecute {
      signInVisitorRequest(
        json = json,
      )
    },
  )
}
