package au.com.dortelio.ui.evacuation

import android.graphics.Bitmap
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.sync.compressBitmap
import au.com.dortelio.entity.EvacuationEntity
import com.google.gson.Gson
import res.StringRes

/**
 * Uploads the signature under the centre's alias, sends the drill to centres/evacuation/update
 * and gives the centre's evacuation as the server then holds it; the upload's or the send's error
 * otherwise.
 */
suspend fun EvacuationViewModel.signOff(
    centreId: String, userId: String, token: String, alias: String,
    evacuation: EvacuationEntity, signature: Bitmap?
): BaseRequest {
    val url = remoteSource.service.compressBitmap(signature, alias)
    if (url.isEmpty()) return IdNameRequest(StringRes.upload_fails)
    evacuation.signature = url
    val json = Gson().toJsonTree(evacuation).asJsonObject
    json.addProperty("CentreId", centreId)
    json.addProperty("StaffId", userId)
    json.addProperty("Token", token)
    val sent = remoteSource.host.mediaWrapper.api { G2(json, it) }
    if (sent !is ObjectRequest) return sent
    return remoteSource.host.mediaWrapper.api { c(centreId, userId, token, it) }
}
