/*
 * Saves a staff member's evaluation of a child for one program category and day. Any attachments
 * are uploaded first, and their returned URL is sent along. An empty URL stops the flow with an
 * upload error before anything is submitted. The evaluation fields go under a "curriculum" object,
 * and a completed call emits true only when the result is "updated".
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import res.StringRes
import app.remote.UpdateEvaluationCall
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class EvaluationUploader(
  
  
  private val attachList : List<String>?,

  private val service: ChildRequestFactory,

  private val staffId: String,
  
  private val centreId : String,

  private val childId: String,

  private val token: String,

  private val programId : String,
  
  private val categoryId : String,

  private val day: String,

  private val comment: String,
  continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

  override suspend fun invoke(
    collector : FlowCollector<Any?>
  ) {

    collector.emit(EmptyRequest())

    val url = when {
      // Null or empty attachments skip the upload, and the resulting empty URL keeps
      // EvaluationMediaUrl out of the body.
      attachList.isNullOrEmpty() -> ""

      else -> {

        val response = service.service.uploadFiles(staffId, true, "", attachList, "")

        if (response.url.isEmpty()) {
          collector.emit(IdNameRequest(StringRes.upload_fails))
          return
        }

        response.url
      }
    }

    val submitJson = JsonRequestFactory.newRepositoryJson(
      service.repository
    ).apply {
      addProperty("Day", day)
      addProperty("Token", token)
      addProperty("UserId", childId)
      addProperty("ProgramId", programId)
      addProperty("CategoryId", categoryId)
      addProperty("Evaluation", comment)
      addProperty("CentreId", centreId)
      
      if (url.isNotEmpty()) addProperty("EvaluationMediaUrl", url)
    }

    val mainJson = JsonObject()
      .also { it.add("curriculum", submitJson) }

    when(val response = service.repository.delegate.execute(UpdateEvaluationCall(service.repository.delegate, mainJson, null))) {
      is ObjectRequest -> {

        // A null payload or any other result emits false rather than an error. Only responses that
        // are not ObjectRequest emit the label.
        val e = response.payload as BaseEntity?

        collector.emit(ObjectRequest(e?.getResult() == "updated"))
      }
      else -> collector.emit(IdNameRequest(null, response.label))
    }
  }
}
