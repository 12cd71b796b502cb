/*
 * Uploads vaccination files as base64 under the given id, then posts their URL with token, user,
 * name, vaccination type and centre. It emits EmptyRequest first and ends with ObjectRequest(true)
 * only when the server result is "uploaded". UploadBelvelixLambda forwards its stored fields to
 * uploadBelvelix in the same order.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes
import app.shimmer.wrap.JsonBuilderUtil
import kotlin.coroutines.Continuation

suspend fun FlowCollector<Any?>.uploadBelvelix(
  files: List<Any>?,
  childRequestFactory: ChildRequestFactory,
  filePath: String,
  id: String,
  centreId: String,
  userId: String,
  token: String,
  centreName: String,
  name: String,
  vaccinationType: String,
) {
  emit(EmptyRequest())
  // Null or empty files send an empty MediaUrl. A non-empty list whose upload yields no URL emits
  // upload_fails and returns from uploadBelvelix.
  val mediaUrl = files?.takeIf { it.isNotEmpty() }?.let { entries ->
    childRequestFactory.service.uploadFiles(
      filePath = filePath,
      isBase64 = true,
      idFieldName = "",
      files = entries,
      id = id,
    )
  }?.url?.takeIf { it.isNotEmpty() } ?: files?.takeIf { it.isNotEmpty() }?.let {
    emit(IdNameRequest(StringRes.upload_fails))
    return
  } ?: ""
  val remote = childRequestFactory.repository
  val param = JsonRequestFactory.create(remote).apply {
    addProperty("Token", token)
    addProperty("UserId", userId)
    addProperty("Id", id)
    addProperty("Name", name)
    addProperty("VaccinationType", vaccinationType)
    addProperty("MediaUrl", mediaUrl)
    addProperty("CentreId", centreId)
  }
  // The param object is passed both as the first and the last argument, with "Centre", centreName
  // and "belvelix" between them.
  val json = JsonBuilderUtil.build(
    param,
    "Centre",
    centreName,
    "belvelix",
    param,
  )
  val response = remote.media safeExecute {
    uploadBelvelixRequest(json = json)
  }
  // Any result other than "uploaded", including a null payload, gives ObjectRequest(false).
  // Failures keep both the key and the label of the response.
  emit(if (response is ObjectRequest) ObjectRequest((response.payload as BaseEntity?)?.result == "uploaded")
  else IdNameRequest(response.key, response.label))
}

class UploadBelvelixLambda(
    private val files: List<Any>?,
    private val factory: ChildRequestFactory,
    private val filePath: String, private val id: String, private val centreId: String, private val userId: String,
    private val token: String, private val centreName: String, private val name: String, private val vaccinationType: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.uploadBelvelix(
        files, factory, filePath, id, centreId, userId, token, centreName, name, vaccinationType
    )
}
