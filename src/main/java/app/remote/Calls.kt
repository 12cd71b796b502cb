package app.remote

import app.api.ApiService
import app.media2.BodyCall
import app.media2.GetCall
import app.media2.MediaWrapper
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

// Calls handed to MediaWrapper.execute by the child-record, sleep-check and curriculum jobs.

// One incident report.
class InjuryCall(
    source: MediaWrapper, centreId: String, userId: String, token: String, id: String, continuation: Continuation<*>?
) : GetCall(source, { Y2(centreId, userId, token, id, it) })

class RecordCalvoTorCall(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>?) :
    BodyCall(source, json, ApiService::r)

class UpdateEvaluationCall(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>?) :
    BodyCall(source, json, ApiService::z0)

// The casual-day vacancies of the week that starts on weekStarting.
class RecordsCall(
    source: MediaWrapper, centreId: String, userId: String, token: String, filter: String, weekStarting: String,
    continuation: Continuation<*>?
) : GetCall(source, { D2(centreId, userId, token, filter, weekStarting, it) })

// The casual-day vacancies of one month.
class WeekRecordsCall(
    month: Int, year: Int, source: MediaWrapper, centreId: String, userId: String, token: String, filter: String,
    continuation: Continuation<*>?
) : GetCall(source, { k3(centreId, userId, token, filter, year, month, it) })

// The parent's children.
class FetchDataCall(source: MediaWrapper, centreId: String, userId: String, token: String, continuation: Continuation<*>?) :
    GetCall(source, { C(centreId, userId, token, it) })
