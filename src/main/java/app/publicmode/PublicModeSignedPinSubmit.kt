package app.publicmode

import android.graphics.Bitmap
import app.media2.MediaWrapper
import app.sync.compressBitmap
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import res.StringRes
import state.UiState

/**
 * A staff member signs in as the centre's responsible person at the kiosk with their PIN and
 * signature: the signature is stored in the centre's folder first (upload_fails when it can't be),
 * then sent with the PIN (staff/rp/signin). Results go to the PIN event.
 */
class PublicModeSignedPinSubmit(
    private val model: PublicModeHomeViewModel, private val pin: String, private val signature: Bitmap?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutablePinEvent.emit(UiState(true))
        val url = model.mediaRequestFactory.service.compressBitmap(signature, oi_2.H())
        if (url.isEmpty()) return model.mutablePinEvent.emit(UiState(errorRes = StringRes.upload_fails))
        val staff = JsonObject().apply {
            addProperty("Id", oi_2.Y())
            addProperty("Token", oi_2.W())
            addProperty("Pin", pin)
            addProperty("CentreId", oi_2.J())
            addProperty("Signature", url)
        }
        val caller = model.apiContext.dataSource as MediaWrapper
        val response = caller.api { U0(JsonObject().apply { add("staff", staff) }, it) }
        emitState(model, model.mutablePinEvent, response)
    }
}
