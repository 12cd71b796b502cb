package app.push

import app.api.ApiService
import app.media2.BodyCall
import app.media2.MediaWrapper
import com.google.gson.JsonObject

/** Posts a push notification (notifications/push) with the body the caller built. */
class SendNotificationRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::g0)
