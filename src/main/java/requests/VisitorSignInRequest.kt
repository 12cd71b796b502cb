package requests

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.sync.MediaRequestFactory
import app.sync.TabletRepository
import app.sync.signInVisitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs a visitor in at the kiosk through the first commit's signInVisitor: the signature (and the
 * visitor's photo, picture: a file on the device, when one was taken) stored, then the visit logged
 * (visitors/log) with the visitor's details; emits the server's answer. centreName names the
 * centre (the uploads' folder); origin and token go with the photo's upload.
 */
class VisitorSignInRequest(
    private val picture: String?, private val factory: MediaRequestFactory,
    private val centreName: String, private val centreId: String,
    private val name: String, private val contact: String, private val company: String,
    private val reason: String, private val wwcNumber: String, private val signature: Bitmap?,
    private val origin: String?, private val token: String?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        coroutineScope {
            signInVisitor(picture, collector, TabletRepository(factory.host, factory.service), centreName, centreId, name,
                contact, company, reason, wwcNumber, signature, origin.orEmpty(), token.orEmpty())
        }
    }
}
