/*
 * Each function wraps one ApiService method in send, which passes the coroutine's continuation as
 * the method's last argument and suspends until Retrofit resumes it. On the main dispatcher, an
 * answer that arrives before suspending is delivered later through the main looper. The raw result
 * comes back, not a BaseRequest; BaseDataSource.execute can turn it into ObjectRequest or
 * IdNameRequest.
 */
package app.media2

import app.api.ApiService
import com.google.gson.JsonObject

// ApiService requests under the names the call classes use. Each gives back the Response; path
// ids come in the order the ApiService method takes them.

suspend fun ApiService.updateStaff(json: JsonObject) = send { U(json, it) }
suspend fun ApiService.addSecondEntry(json: JsonObject) = send { p(json, it) }
suspend fun ApiService.bidShift(json: JsonObject) = send { q3(json, it) }
suspend fun ApiService.altaVioOutByPin(json: JsonObject) = send { O0(json, it) }
suspend fun ApiService.likeMediaActivity(json: JsonObject) = send { X0(json, it) }

suspend fun ApiService.getSwapshopItem(userId: String, token: String, productId: String) =
    send { e1(userId, token, productId, it) }

suspend fun ApiService.getResponsiblePerson(userId: String, token: String, centreId: String) =
    send { v0(userId, token, centreId, it) }

/**
 * Here centreId comes first, while getSwapshopItem and getResponsiblePerson take userId first, so
 * arguments cannot be passed by position across these functions.
 */
suspend fun ApiService.getChildren(centreId: String, userId: String, token: String) = send { v(centreId, userId, token, it) }

suspend fun ApiService.searchChildren(centreId: String, userId: String, token: String, search: String) =
    send { x(centreId, userId, token, search, it) }

suspend fun ApiService.getAttendancesByWeek(centreId: String, userId: String, token: String, date: String, roomId: String) =
    send { s2(centreId, userId, token, date, roomId, it) }

suspend fun ApiService.getTimelineCollage(userId: String, token: String, centreId: String, limit: Int, skip: Int) =
    send { I1(userId, token, centreId, limit, skip, it) }

/**
 * This takes skip before limit, the reverse of getTimelineCollage, so swapping the two would page
 * wrongly without any type error.
 */
suspend fun ApiService.getChildAttendances(
    centreId: String, filter: String, childId: String, userId: String, token: String, skip: Int, limit: Int
) = send { S(centreId, filter, childId, userId, token, skip, limit, it) }
