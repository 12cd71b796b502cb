package media

import app.api.ApiService
import app.media2.BodyCall
import app.media2.MediaWrapper
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

// Calls that the attendance and child screens hand to MediaWrapper.execute; the trailing
// continuation their callers pass is not used.

/** Signs children in: the body sits under "checkin". */
class CheckInRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::j0)

/** Signs children out: the body sits under "checkout". */
class CheckOutRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::Q)

/** Records a child's new picture with the child's update. */
class UploadRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::N)
