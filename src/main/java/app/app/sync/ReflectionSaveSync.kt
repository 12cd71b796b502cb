/*
 * Saves a staff reflection: uploads any attached media, builds the reflection JSON, sends it as an
 * add or update request and emits the outcome. The media upload has to finish first because its
 * returned URL goes into the JSON body, and an empty URL stops the save. Whether a reflection
 * model was passed decides between add and update, and also which result string counts as success.
 * The two classes wrap this save and a reflection list fetch as suspend blocks for a flow builder.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector
import app.reflection.AddUpdateReflectionResult
import res.StringRes
import java.io.File
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.reflectionSaveSync(
  mediaPaths: List<File>?,
  reflectionRepository: ReflectionJsonBuilder,
  centreId: String,
  reflection: ReflectionModel?,
  title: String,
  body: String,
  staffId: String,
  managersFeedback: String,
  tabState: String,
  isComplete: Boolean,
  reviewList: List<String>,
  taggedList: List<String>,
  uploadedFiles: Array<String>
) {
  var uploadPath: String

  // Emitted first so collectors can show progress before any network call.
  emit(EmptyRequest())

  // With no media nothing is uploaded and the reflection is sent with an empty upload path.
  if (mediaPaths.isNullOrEmpty()) {
    uploadPath = ""
  } else {
    val uploadFilesWrapper = reflectionRepository.service.uploadFilesWrapper(
      centreId,
      true,
      "",
      mediaPaths,
      ""
    )

    // An empty URL is the only failure signal checked here; the reflection is then not sent at
    // all.
    if (uploadFilesWrapper.url.isEmpty()) {
      emit(IdNameRequest(StringRes.upload_fails))
      return
    } else {
      uploadPath = uploadFilesWrapper.url
    }
  }

  val mediaWrapper = reflectionRepository.centreApi.mediaWrapper

  // An existing reflection is updated under its own id; a new one is sent with an empty id.
  val request = if (reflection != null){

    val jsonBody = reflectionRepository.buildReflectionJson(
      title = title,
      body = body,
      staffId = staffId,
      managersFeedback = managersFeedback,
      tabState = tabState,
      id = reflection.id,
      isComplete = isComplete,
      uploadPath = uploadPath,
      reviewList = reviewList,
      taggedList = taggedList,
      uploadedFiles = *uploadedFiles
    )

    mediaWrapper.reflectionUpdateRequest(bean = jsonBody)

  }else{

    val jsonBody = reflectionRepository.buildReflectionJson(
      title = title,
      body = body,
      staffId = staffId,
      managersFeedback = managersFeedback,
      tabState = tabState,
      id = "",
      isComplete = isComplete,
      uploadPath = uploadPath,
      reviewList = reviewList,
      taggedList = taggedList,
      uploadedFiles = *uploadedFiles
    )

    mediaWrapper.reflectionAddRequest(bean = jsonBody)

  }

  val response = mediaWrapper.execute(request)

  if (response is ObjectRequest) {

    // Success is read from the server's result string; a mismatch still emits an ObjectRequest,
    // carrying false.
    if (reflection == null) {

      val jsonResponse = response.payload as? BaseEntity

      emit(
        ObjectRequest(AddUpdateReflectionResult(
          jsonResponse?.result == "reflection_added",
          null
        ))
      )

    } else {

      // Default model supplying every field the update does not set.
      val data = ReflectionModel()

      // Title, reflectionType, reflection and notes come from uploadedFiles positions 0, 1, 2 and
      // 3, so the array must hold at least four entries or this throws. mediaUrls is the path from
      // this save, which is empty when no media was attached.
      val updatedReflection = ReflectionModel(
        id = reflection.id,
        title = uploadedFiles[0],
        reflection = uploadedFiles[2],
        reflectionType = uploadedFiles[1],
        notes = uploadedFiles[3],
        mediaUrls = uploadPath,
        staffId = reflection.staffId,
        managersFeedback = data.managersFeedback,
        staff = data.staff,
        isComplete = isComplete,
        date = data.date,
        photos = data.photos,
        videos = data.videos,
        documents = data.documents,
        comment = data.comment,
        tags = data.tags,
        links = data.links,
        teamMembers = reviewList,
        staffRating = data.staffRating,
        signatureRequest = data.signatureRequest,
        review = data.review,
        attendees = data.attendees
      )

      val jsonResponse = response.payload as? BaseEntity

      emit(
        ObjectRequest(AddUpdateReflectionResult(
          jsonResponse?.result == "reflection_updated",
          updatedReflection
        ))
      )

    }

  } else {

    // Any non-ObjectRequest response ends here with a null key and only its label.
    emit(IdNameRequest(null, response.label))

  }
}

// The view model hands the centre's alias (the upload folder), then the centre id, user id and
// token, the centre's name and the staff member's name; the reflection is sent with StaffId,
// Token and CentreId in that order.
class ReflectionSaveSync(
    private val media: List<File>?, private val builder: ReflectionJsonBuilder, private val centreAlias: String,
    private val reflection: ReflectionModel?, private val centreId: String, private val userId: String,
    private val token: String, private val centre: String, private val staffName: String, private val complete: Boolean,
    private val reviews: List<String>, private val tagged: List<String>, private val uploaded: Array<String>,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Arguments bind by position. centreAlias fills centreId, which is passed to the upload, while
     * userId, token, centreId, centre and staffName fill title, body, staffId, managersFeedback
     * and tabState. FlowCollector is contravariant, so the Any? collector can serve as the
     * BaseRequest receiver.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.reflectionSaveSync(
        media, builder, centreAlias, reflection, userId, token, centreId, centre, staffName, complete, reviews, tagged, uploaded
    )
}

// The staff reflections.
class TalteZoRequest(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each payload element is turned into a Gson JSON tree and read back as a ReflectionModel, so
     * untyped elements such as maps become models; a null payload maps to null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.centreApi.mediaWrapper, { (it as List<*>?)?.map { e ->
            com.google.gson.Gson().let { g -> g.fromJson(g.toJsonTree(e), ReflectionModel::class.java) } } }) {
            y0(centreId, userId, token, it)
        }
}

// ReflectionJsonBuilder.buildReflectionJson with the parameter names callers use.
private fun ReflectionJsonBuilder.buildReflectionJson(
  title: String, body: String, staffId: String, managersFeedback: String, tabState: String, id: String,
  isComplete: Boolean, uploadPath: String, reviewList: List<String>, taggedList: List<String>, vararg uploadedFiles: String
) = ReflectionJsonBuilder.buildReflectionJson(
  this, title, body, staffId, managersFeedback, tabState, id, isComplete, uploadPath, reviewList, taggedList, *uploadedFiles
)
