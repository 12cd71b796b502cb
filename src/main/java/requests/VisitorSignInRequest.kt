package requests

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.sync.MediaRequestFactory
import app.sync.compressBitmap
import app.sync.makeJson
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes

/**
 * Signs a visitor in at the kiosk: the signature is stored under folder, then the visit is logged
 * (visitors/log) with the visitor's details; emits the server's answer. visitorId is null for a
 * new visitor; staffId and time are sent when given.
 */
class VisitorSignInRequest(
    private val visitorId: String?, private val factory: MediaRequestFactory,
    private val folder: String, private val centreId: String,
    private val name: String, private val contact: String, private val company: String,
    private val comments: String, private val wwcNumber: String, private val signature: Bitmap?,
    private val staffId: String?, private val time: String?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = factory.service.compressBitmap(signature, folder)
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val visitor = JsonObject().apply {
            addProperty("Id", visitorId)
            addProperty("CentreId", centreId)
            addProperty("StaffId", staffId)
            addProperty("Name", name)
            addProperty("Contact", contact)
            addProperty("Company", company)
            addProperty("Comments", comments)
            addProperty("WWCNumber", wwcNumber)
            addProperty("Signature", url)
            addProperty("SignOut", false)
            addProperty("Time", time)
        }
        collector.emit(factory.host.mediaWrapper.api { A(visitor.makeJson("visitor"), it) })
    }
}
