/*
 * Submits a checklist report in three steps: upload the attached media, upload each signature
 * bitmap, then post one JSON body with every answer and emit the outcome. The order matters
 * because the body needs the media URL and each signature's fileUrl. Any upload that returns an
 * empty URL emits injury_report_media_fails and ends the function before anything is posted.
 * Building the body also changes the CheckListModel items passed in.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import au.com.dortelio.domain.model.CheckListModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import au.com.dortelio.R
import json.createBaseJson
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<BaseRequest>.submitChecklist(
  mediaList: List<MediaWrapper>?,
  eventRequest: ChildRequestFactory,
  cardId: String,
  oldList: List<CheckListModel>,
  centredId: String, userId: String, token: String, signOffName: String,
  checklistId: String, cannotComplete: String?, isSignOff: Boolean
) {
  emit(EmptyRequest())
  // An empty string means no media. MediaUrl is written to the body only when this is non-empty.
  var mediaUrl = ""
  if (!mediaList.isNullOrEmpty()) {
    val upload = eventRequest.service.uploadFiles(cardId, true, "", mediaList, "")
    if (upload.url.isEmpty()) {
      emit(IdNameRequest(R.string.injury_report_media_fails))
      return
    } else {
      mediaUrl = upload.url
    }
  }
  // Only signature items with a bitmap are uploaded here. Items without one keep their current
  // fileUrl.
  oldList.forEachIndexed { _, data ->
    if (data.answerType == "signature" || data.answerType == "signaturetext") {
      data.bitmap?.let {
        val url = eventRequest.service.compressBitmap(it, cardId)
        if (url.isEmpty()) {
          emit(IdNameRequest(R.string.injury_report_media_fails))
          // This return exits submitChecklist itself, because forEachIndexed is inline. Items
          // uploaded before the failure keep their new fileUrl.
          return
        } else {
          data.fileUrl = url
        }
      }
    }
  }
  val body = eventRequest.repository.createBaseJson().apply {
    addProperty("Id", checklistId)
    addProperty("Token", token)
    addProperty("UserId", userId)
    addProperty("CentreId", centredId)
    if (mediaUrl.isNotEmpty()) addProperty("MediaUrl", mediaUrl)
    if (!cannotComplete.isNullOrEmpty()) addProperty("CannotComplete", cannotComplete)
    val oldArray = JsonArray().apply {
      oldList.forEach { checklist ->
        val shoe = JsonObject().apply {
          addProperty("answertype", checklist.answerType)
          addProperty("item", checklist.item)
          when (checklist.answerType) {
            "signature" -> {
              // A saved signature has its fileUrl and bitmap cleared. If the same list is
              // submitted again, this item is neither re-uploaded nor saved again.
              if (!checklist.fileUrl.isNullOrEmpty()) {
                checklist.saveSignature(checklist.fileUrl ?: "")
                checklist.fileUrl = null
                checklist.bitmap = null
              }
            }
            "signaturetext" -> {
              if (!checklist.fileUrl.isNullOrEmpty()) {
                // signaturetext items save the URL and value joined by a pipe. For example,
                // fileUrl "sig.png" and value "text" save "sig.png|text".
                checklist.saveSignature("${checklist.fileUrl}|${checklist.value}")
                checklist.fileUrl = null
                checklist.bitmap = null
              }
            }
          }
          // value is written for every item, after any signature handling.
          addProperty("value", checklist.value)
        }
        add(shoe)
      }
    }
    add("Checklist", oldArray)
    // SignOffName is sent only on sign-off. signOffName is ignored otherwise.
    if (isSignOff) addProperty("SignOffName", signOffName)
  }
  // The repository receives the body nested under the key "checklistReport".
  val json = JsonObject().apply {
    add("checklistReport", body)
  }
  val response = eventRequest.repository.submitChecklist(json)
  emit(
    if (response is ObjectRequest) ObjectRequest(isSignOff)
    else IdNameRequest(response.key, response.label)
  )
}

/** The checklist report sent as submitChecklist above sends it: media and signatures uploaded first. */
class SubmitChecklistContinuation(
  private val mediaList: List<MediaWrapper>?, private val eventRequest: ChildRequestFactory, private val cardId: String,
  private val oldList: List<CheckListModel>, private val centredId: String, private val userId: String, private val token: String,
  private val signOffName: String, private val checklistId: String, private val cannotComplete: String?, private val isSignOff: Boolean
) : suspend (FlowCollector<BaseRequest>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<BaseRequest>) = collector.submitChecklist(
    mediaList, eventRequest, cardId, oldList, centredId, userId, token, signOffName, checklistId, cannotComplete, isSignOff
  )
}
