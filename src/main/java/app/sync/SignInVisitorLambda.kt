package app.sync

import android.graphics.Bitmap
import app.api.IdNameRequest
import app.api.ObjectRequest
import com.google.android.gms.internal.ads.oi_2
import json.JsonRequestFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes
import app.mapper.EntityMapper
import kotlin.coroutines.Continuation
import app.api.EmptyRequest
import app.shimmer.wrap.JsonBuilderUtil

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

// Finds the parent (with children) whose PIN this is.
class ParentPinChecker(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val pin: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as au.com.dortelio.entity.UserEntity?)?.let { e -> EntityMapper.toUserModel(e) } }) {
            K1(jsonBody("parent", "CentreId" to centreId, "Pin" to pin), it)
        }
}

// Signs an excursion consent with the parent's signature and answers.
class ExcursionSignUploader(
    private val source: ScopedDataSource, private val signature: Bitmap?, private val alias: String,
    private val centreId: String, private val userId: String, private val token: String, private val centre: String,
    private val excursionId: String, private val answerOne: String, private val answerThree: String,
    private val answerTwo: String, private val answerFour: String, private val parentName: String, private val child: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = source.request.compressBitmap(signature, alias)
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = source.repository.mediaWrapper.api {
            g1(jsonBody("excursion", "CentreId" to centreId, "Centre" to centre, "UserId" to userId, "Token" to token,
                "Id" to excursionId, "Signature" to url, "AnswerOne" to answerOne, "AnswerTwo" to answerTwo,
                "AnswerThree" to answerThree, "AnswerFour" to answerFour, "ParentName" to parentName, "Child" to child), it)
        }
        collector.emit(if (result is ObjectRequest) ObjectRequest(true) else result)
    }
}
