/*
 * Uploads a visitor's signature bitmap, then posts a sign-out request that references it. The
 * service's reply is emitted as is.
 */
package app.sync

import android.graphics.Bitmap
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector
import json.JsonRequestFactory
import res.StringRes

internal suspend fun FlowCollector<BaseRequest>.signOut(
    factory: MediaRequestFactory, model: Bitmap, commentId: String, id: String
) {
    this.emit(EmptyRequest())
    // An empty string back from compressBitmap counts as an upload failure, and the sign-out
    // request is not sent.
    val uploadSignature = factory.service.compressBitmap(model, commentId)
    if (uploadSignature.isEmpty()) {
        this.emit(IdNameRequest(StringRes.upload_fails))
        return
    }
    // 请求数据
    val visitor = JsonRequestFactory.createBody(factory.host).apply {
        this.addProperty("Id", id)
    }
    // The body carries SignatureOut and Action "signout", plus the visitor object holding Id.
    val body = JsonBuilderUtil.addPropertyAndCreate(
        visitor, "SignatureOut", uploadSignature, "Action", "signout"
    ).also { it.add("visitor", visitor) }
    val notificationItemResultRequest = factory.host.mediaWrapper.signOutVisitor(body)
    // The reply is emitted unchanged, whether it is a success or an error.
    this.emit(notificationItemResultRequest)
}
