package remote

import app.api.ApiService
import app.media2.BodyCall
import app.media2.MediaWrapper
import com.google.gson.JsonObject

// Checks the signed-in staff member in at the centre; the server answers "checked_in".
class CheckInRequest(source: MediaWrapper, userId: String, token: String, centreId: String) : BodyCall(
    source,
    JsonObject().also { body ->
        body.add("checkin", JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
        })
    },
    ApiService::j0
)
