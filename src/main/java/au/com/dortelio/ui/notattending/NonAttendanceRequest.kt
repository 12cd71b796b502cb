package au.com.dortelio.ui.notattending

import android.graphics.Bitmap
import android.util.Base64
import app.api.BaseRequest
import app.api.EmptyRequest
import app.media2.MediaWrapper
import app.sync.SessionRequestFactory
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Records the child as not attending roomId on the dates (comma separated), with the comment and
 * the signature drawn (a PNG in Base64; none when null), by staffName (a parent when isParent).
 */
fun SessionRequestFactory.addNonAttendance(
    isParent: Boolean, userId: String, token: String, staffName: String, childId: String, roomId: String,
    dates: String, signature: Bitmap?, centreAlias: String, comment: String
): Flow<BaseRequest> = flow {
    emit(EmptyRequest())
    val body = JsonObject().apply {
        addProperty("CentreId", oi_2.J())
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("Name", staffName)
        addProperty("IsParent", isParent)
        addProperty("ChildId", childId)
        addProperty("RoomId", roomId)
        addProperty("Dates", dates)
        addProperty("Comment", comment)
        addProperty("CentreAlias", centreAlias)
        if (signature != null) {
            val png = ByteArrayOutputStream().also { signature.compress(Bitmap.CompressFormat.PNG, 100, it) }
            addProperty("Signature", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        }
    }
    val wrapper = JsonObject().apply { add("nonattendance", body) }
    emit((session.delegate as MediaWrapper).api { y2(wrapper, it) })
}.flowOn(Dispatchers.IO)
