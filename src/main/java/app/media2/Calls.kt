package app.media2

import app.api.ApiService
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

// The calls that callers hand to MediaWrapper.execute (or one of its other names). Each runs one
// ApiService method and gives back its Response; the trailing continuation argument some callers
// pass is not used.

/** Posts one JSON body. */
open class BodyCall(
    private val source: MediaWrapper,
    private val json: JsonObject,
    private val call: ApiService.(JsonObject, Continuation<Any?>) -> Any?
) : suspend () -> Any? {
    override suspend fun invoke() = source.service.send { call(json, it) }
}

/** Runs one GET with the arguments already bound. */
open class GetCall(
    private val source: MediaWrapper,
    private val call: ApiService.(Continuation<Any?>) -> Any?
) : suspend () -> Any? {
    override suspend fun invoke() = source.service.send(call)
}

// Boards and cards.
class BoardSaveApiCall(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::s1)
class AddBoardApiCall(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::B)
class AddCardRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::n)
// The cards' order in the board's lists (List1..List4: each list's card ids).
class UpdateCardBoardCall(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::A0)

// Daily care records.
class BottleRecordRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::q1)
// A staff private note about a child; a note on the child's day.
class NoteMediaRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::r0)
class ChildNoteRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::T0)
class CreateBookingsRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::w)

// Incidents and hazards.
class SubmitInjuryRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::c3)
class UpdateInjuryRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::W2)
class SubmitParentSignatureRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::g3)
class ProgressNoteCall(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::a3)

// Posts, comments, polls, and muting a post's notifications.
class PollVoteCall(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::d)
// A staff member's note on checking out of the centre (addComment's {"staff": {..., "Comments"}}).
class PostCommentRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::Y)
class NotificationRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::t3)

// Documents, diary, library and swap shop.
class SubmitStaffRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::B1)
class SubmitUserRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::v1)
class UpdateDiaryRequest(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::J2)
class QuanoNoDetailApiCall(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::l1)
class SubmitReviewCall(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::P0)
class ItemChildDetailBinding(source: MediaWrapper, json: JsonObject, continuation: Continuation<*>? = null) :
    BodyCall(source, json, ApiService::h1)
class SwapShopPostRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::b0)
class SwapItemMediaRequest(source: MediaWrapper, json: JsonObject) : BodyCall(source, json, ApiService::J)

// The centre's configuration.
class ConfigQuery(source: MediaWrapper, centreId: String) : GetCall(source, { m3(centreId, it) })

class FetchRoomsRequest(media: MediaWrapper, userId: String, parentId: String, centreId: String) :
    GetCall(media, { P2(userId, parentId, centreId, it) })

// A child's incident reports, and those still waiting for the parent's signature.
class FetchInjuriesRequest(media: MediaWrapper, userId: String, centreId: String, injuryId: String, incidentType: String) :
    GetCall(media, { o2(userId, centreId, injuryId, incidentType, it) })
class FetchUnsignedInjuriesRequest(
    media: MediaWrapper, userId: String, centreId: String, injuryId: String, parentId: String, parentName: String
) : GetCall(media, { e(userId, centreId, injuryId, parentId, parentName, it) })

// One message board message.
class MediaListCall(mediaWrapper: MediaWrapper, centreId: String, userId: String, token: String, staffId: String) :
    GetCall(mediaWrapper, { r3(centreId, userId, token, staffId, it) })

// A room's daily information.
class ReportListCall(mediaWrapper: MediaWrapper, centreId: String, userId: String, token: String, optionId: String) :
    GetCall(mediaWrapper, { c1(centreId, userId, token, optionId, it) })

// A room's sleep checks.
class ReportFetch(
    source: MediaWrapper, centreId: String, userId: String, token: String, roomId: String, continuation: Continuation<*>?
) : GetCall(source, { j1(centreId, userId, token, roomId, it) })

// The roster of the week that starts on weekStarting.
class RosterSheetFetch(
    source: MediaWrapper, centreId: String, userId: String, token: String, weekStarting: String, continuation: Continuation<*>?
) : GetCall(source, { I0(centreId, userId, token, weekStarting, it) })

// The document lists of SettingsLoader (the document list's type): 1 the user's own documents,
// 2 the staff documents, else the centre's policies (useful documents).
class SettingsFetch(source: MediaWrapper, centreId: String, userId: String, token: String, continuation: Continuation<*>?) :
    GetCall(source, { H(centreId, userId, token, it) })
class SettingsFetchA(source: MediaWrapper, centreId: String, userId: String, token: String, continuation: Continuation<*>?) :
    GetCall(source, { z2(centreId, userId, token, it) })
class SettingsFetchB(source: MediaWrapper, centreId: String, userId: String, token: String, continuation: Continuation<*>?) :
    GetCall(source, { O1(centreId, userId, token, it) })

// The time sheets of the week that starts on startDate, as raw JSON.
// TimeSheetLoader hands on the centre id, user id and token in that order (under other names).
class TimeSheetRequest(source: MediaWrapper, centreId: String, userId: String, token: String, startDate: String) :
    GetCall(source, { E1(centreId, userId, token, startDate, it) })

// The curriculum programs for one filter (a date).
class DiaryEntriesRequest(source: MediaWrapper, userId: String, token: String, centreId: String, filter: String) :
    GetCall(source, { h(centreId, userId, token, filter, it) })

// The centre's daily diaries (its newsletters).
class DiaryQuery(source: MediaWrapper, centreId: String, userId: String, token: String) :
    GetCall(source, { T1(centreId, userId, token, it) })

// Calls that callers build through a MediaWrapper function and pass to request or execute.
fun MediaWrapper.sessionQuery(centreId: String, userId: String, token: String) = GetCall(this, { j2(centreId, userId, token, it) })
fun MediaWrapper.formListQuery(centreId: String, userId: String, token: String) = GetCall(this, { m1(centreId, userId, token, it) })
fun MediaWrapper.infoListQuery(centreId: String, token: String, userId: String, childId: String) =
    GetCall(this, { d1(centreId, childId, userId, token, it) })
fun MediaWrapper.nappyQuery(json: JsonObject) = BodyCall(this, json, ApiService::X1)
fun MediaWrapper.sunscreenQuery(json: JsonObject) = BodyCall(this, json, ApiService::c2)
fun MediaWrapper.centreInfoQuery(centreId: String, location: String) = GetCall(this, { Y1(centreId, location, it) })
