/*
 * Submits a filled-in form, with an optional signature and attachments, as a flow of request
 * states. It emits a loading marker and uploads the signature bitmap, then the attachments,
 * through service.service. If either upload returns an empty URL, it emits a media-failure message
 * and stops. Otherwise it posts the collected fields under a "forms" key through service.host. It
 * then emits whether the server reports the record as added, or the server's error.
 */
package app.sync

import android.graphics.Bitmap
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import h8.StringRes
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.flow
import json.JsonRequestFactory

/**
 * Flow-based injury report submission.
 *
 * Steps: show loading → upload signature → upload attachments → build JSON → submit → done.
 */
class GalneZaSubmitter(
    private val userId: String,
    private val centreId: String,
    private val token: String,
    private val image: Bitmap?,
    private val fileName: String,
    private val attachments: List<*>?,
    private val formId: String,
    private val formResponse: JsonArray,
    private val selectedChildren: JsonArray?,
    private val username: String,
    private val centre: String,
    private val service: MediaRequestFactory
) {
    suspend operator fun invoke() = flow {
        // Step 1: Show loading state
        emit(EmptyRequest())
        val env = service.service

        // Step 2: Upload signature image (if provided)
        var signatureUrl = ""
        if (image != null) {
            // An empty URL here counts as a failed upload, and the flow ends before the attachment
            // upload or the submission.
            signatureUrl = env.compressBitmap(image, fileName)
            if (signatureUrl.isEmpty()) {
                emit(IdNameRequest(StringRes.injury_report_media_fails))
                return@flow
            }
        }

        // Step 3: Upload media attachments (if provided)
        var mediaUrl = ""
        // A null list and an empty list both skip the upload, so MediaUrl is sent as an empty
        // string.
        if (!attachments.isNullOrEmpty()) {
            val uploadResult = env.uploadFiles(
                fileName,
                true,
                "",
                attachments,
                ""
            )
            if (uploadResult.url.isEmpty()) {
                emit(IdNameRequest(StringRes.injury_report_media_fails))
                return@flow
            }
            mediaUrl = uploadResult.url
        }
        // Step 4: Build JSON payload
        val forms = JsonRequestFactory.createJsonObject(service.host)
        forms.addProperty("FormId", formId)
        forms.addProperty("CentreId", centreId)
        forms.addProperty("Centre", centre)
        forms.addProperty("UserId", userId)
        forms.addProperty("Username", username)
        forms.addProperty("Token", token)
        forms.addProperty("MediaUrl", mediaUrl)
        forms.addProperty("Signature", signatureUrl)
        // FormResponse is sent as the array's JSON text inside a string property. SelectedChildren
        // below is nested as a real array and is left out when null.
        forms.addProperty("FormResponse", formResponse.toString())
        if (selectedChildren != null) {
            forms.add("SelectedChildren", selectedChildren)
        }
        // Step 5: Submit report
        val root = JsonObject()
        root.add("forms", forms)
        val api = service.host.mediaWrapper
        api.execute { api.submitForm(root) }.also { request ->
            when (request) {
                is ObjectRequest -> {
                    val entity = request.payload as BaseEntity?
                    val isAdded = entity?.result == "added"
                    emit(ObjectRequest(isAdded))
                }

                else -> {
                    emit(IdNameRequest(request.key, request.label))
                }
            }
        }
    }
}
