/*
 * Records a medication administration and reports the outcome to a flow collector. It first emits
 * EmptyRequest, then uploads the optional signature and attachments, builds a JSON object and
 * wraps it under "medication". It posts that through safeExecute and emits either
 * ObjectRequest(Boolean) or an IdNameRequest carrying the response label. An upload that was
 * attempted but returned an empty URL emits upload_fails and ends the function before any request
 * is sent. AdministerMedicationLambda only stores the arguments and forwards them to this
 * function.
 */
package app.sync

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes
import kotlin.coroutines.Continuation

suspend fun FlowCollector<Any?>.administerMedication(
  signature: Bitmap?,
  childRequestFactory: ChildRequestFactory,
  filePath: String,
  attachments: List<Any>?,
  activeUser: UserModel,
  centreId: String,
  parentId: String,
  token: String,
  centreName: String,
  staffName: String,
  userType: String,
  authorisationReceived: List<Any>?,
  parentName: String,
  contactedDate: String,
  authorisationComments: String,
  toBeAdministered: List<AdministeredModel>,
  recurring: Boolean,
  parent: Boolean,
  adminCheck: Boolean,
  hour: Boolean,
  medicationName: String,
  lastAdministered: String,
  endDate: String,
  expiryDate: String,
  medicationReason: String,
) {
  // EmptyRequest goes out before any upload, so collectors see a started state while the uploads
  // are still running.
  emit(EmptyRequest())
  val syncService = childRequestFactory.service
  // A signature that was given but could not be uploaded aborts the request
  val parentSignature = signature?.let { syncService.compressBitmap(it, filePath) }
    ?.takeIf { url -> url.isNotEmpty() } ?: signature?.let { bitmap ->
    emit(IdNameRequest(StringRes.upload_fails))
    // This return leaves administerMedication itself, not just the lambda. A null signature gives
    // "" with no upload, and a signature that compresses to "" emits upload_fails and stops.
    return
  } ?: ""
  // Same rule as the signature: a null or empty list gives an empty MediaUrl. A non-empty list
  // whose upload URL is empty or missing emits upload_fails and returns.
  val medicationImage = attachments?.takeIf { list -> list.isNotEmpty() }?.let { entries ->
    syncService.uploadFiles(
      filePath = filePath,
      isBase64 = true,
      idFieldName = "",
      files = entries,
      id = activeUser.childId,
    )
  }?.url?.takeIf { url -> url.isNotEmpty() } ?: attachments?.takeIf { list -> list.isNotEmpty() }?.let { entries ->
    emit(IdNameRequest(StringRes.upload_fails))
    return
  } ?: ""
  val remote = childRequestFactory.repository
  val paramJson = JsonRequestFactory.create(remote).apply {
    // A parent identifies with the active user's own Pin, ParentId and Parent. Every other caller
    // sends the token instead.
    if (parent) {
      addProperty("Pin", activeUser.pin)
      addProperty("ParentId", activeUser.parentId)
      addProperty("Parent", activeUser.parent)
    } else {
      addProperty("Token", token)
      if (hour) {
        addProperty("ParentId", parentId)
      } else {
        addProperty("StaffId", parentId)
      }
      // Inside this branch parent is false, so the key depends only on hour. For example,
      // hour=true sends ParentId=parentId and Parent=staffName, while hour=false sends
      // StaffId=parentId and StaffName=staffName.
      addProperty(if (parent || hour) "Parent" else "StaffName", staffName)
    }
    // These authorisation fields are sent only in the StaffId case, where parent and hour are both
    // false.
    if (!parent && !hour) {
      add("AuthorisationRecieved", Gson().toJsonTree(authorisationReceived))
      addProperty("ParentName", parentName)
      addProperty("ContactedDate", contactedDate)
      addProperty("AuthorisationComments", authorisationComments)
    }
    // AdminCheck is added only when userType is exactly "staff" (the comparison is
    // case-sensitive), whatever the parent and hour flags are.
    if ("staff" == userType) {
      addProperty("AdminCheck", adminCheck)
    }
    // MediaUrl and ParentSignature can be empty strings when nothing was attached or signed.
    addProperty("MediaUrl", medicationImage)
    addProperty("ExpiryDate", expiryDate)
    addProperty("Recurring", recurring)
    addProperty("ChildId", activeUser.childId)
    addProperty("Child", activeUser.child)
    addProperty("MedicationName", medicationName)
    addProperty("MedicationReason", medicationReason)
    addProperty("CentreId", centreId)
    addProperty("Centre", centreName)
    addProperty("ParentSignature", parentSignature)
    addProperty("LastAdministered", lastAdministered)
    addProperty("RecurringEndDate", endDate)
    // Each dose becomes a {dosage, method, time} object in list order. An empty list sends [].
    add("ToBeAdministered", JsonArray().also { batch ->
      toBeAdministered.forEach { admin ->
        batch.add(JsonObject().apply {
          addProperty("dosage", admin.dosage)
          addProperty("method", admin.method)
          addProperty("time", admin.time)
        })
      }
    })
  }
  val remotePayload = JsonObject().apply {
    add("medication", paramJson)
  }
  val response = remote.media safeExecute {
    administerMedicationRequest(json = remotePayload)
  }
  // Success means the payload's result is exactly "medication_recorded". A null payload or any
  // other result gives ObjectRequest(false), and non-object responses keep only their label.
  emit(if (response is ObjectRequest) ObjectRequest((response.payload as BaseEntity?)?.result == "medication_recorded")
  else IdNameRequest(null, response.label))
}

/**
 * Holds the arguments so the medication request can be passed around as a suspend lambda over a
 * FlowCollector.
 */
class AdministerMedicationLambda(
    private val signature: Bitmap?, private val factory: ChildRequestFactory, private val filePath: String,
    private val attachments: List<Any>?, private val activeUser: UserModel, private val centreId: String,
    private val parentId: String, private val token: String, private val centreName: String, private val staffName: String,
    private val userType: String, private val authorisationReceived: List<Any>?, private val parentName: String,
    private val contactedDate: String, private val comments: String, private val doses: List<AdministeredModel>,
    private val recurring: Boolean, private val parent: Boolean, private val adminCheck: Boolean, private val hour: Boolean,
    private val medicationName: String, private val lastAdministered: String, private val endDate: String,
    private val expiryDate: String, private val reason: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The arguments are positional, so the order must match administerMedication. comments maps to
     * authorisationComments, doses to toBeAdministered and reason to medicationReason.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.administerMedication(
        signature, factory, filePath, attachments, activeUser, centreId, parentId, token, centreName, staffName, userType,
        authorisationReceived, parentName, contactedDate, comments, doses, recurring, parent, adminCheck, hour,
        medicationName, lastAdministered, endDate, expiryDate, reason
    )
}
