/*
 * Runs as a flow block. It emits a loading marker and turns the three optional signature bitmaps
 * into stored URLs, one after another and in a fixed order. It writes them, with the user and dose
 * fields, into one JSON object and sends that under the medication key to the update call for
 * medicationId. Finally it emits the outcome.
 */
package repository

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.sync.MediaRequestFactory
import app.sync.makeJson
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

/**
 * Records one dose of a medication (children/medication/update/{id}). The signatures drawn on the
 * form are stored in the centre's folder first; one that fails to store ends it with upload_fails.
 * Emits true when the server answers medication_updated.
 */
class MediaUploadRequest(
    private val administering: Boolean, private val factory: MediaRequestFactory,
    private val signature: Bitmap?, private val folder: String,
    private val userId: String, private val token: String, private val userName: String,
    private val medicationId: String, private val witnessSignature: Bitmap?, private val parentSignature: Bitmap?,
    private val userType: String, private val dose: AdministeredModel, private val signed: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        // The list order fixes the indices read below: 0 is the signature, 1 the witness's, 2 the
        // parent's. A null bitmap becomes an empty string with no upload. An empty URL from an
        // upload returns from invoke at once, so later bitmaps are not uploaded and no update is
        // sent. For example, with witness null and the others stored, urls is [url, "", url].
        val urls = listOf(signature, witnessSignature, parentSignature).map { bitmap ->
            if (bitmap == null) "" else app.sync.BitmapUploadTask(factory, bitmap, folder)()
                .ifEmpty { return collector.emit(IdNameRequest(StringRes.upload_fails)) }
        }
        val medication = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", userName)
            addProperty("UserType", userType)
            addProperty("Administering", administering)
            addProperty("Signed", signed)
            addProperty("Method", dose.method)
            addProperty("Time", dose.time)
            addProperty("Dosage", dose.dosage)
            addProperty("AdministeredBy", dose.administeredBy)
            addProperty("AdministeredAt", dose.administeredAt)
            addProperty("Signature", urls[0])
            addProperty("WitnessSignature", urls[1])
            addProperty("ParentSignature", urls[2])
        }
        val result = factory.host.mediaWrapper.api { d2(medication.makeJson("medication"), medicationId, it) }
        // Errors pass through unchanged. A null payload or any other result text gives false.
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "medication_updated") else result)
    }
}
