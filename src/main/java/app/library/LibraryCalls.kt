package app.library

import app.media2.MediaWrapper
import app.sync.ScheduleRequests
import app.sync.jsonBody

/**
 * The like that the library list's likes count sends for a book (library/like; the server
 * toggles the user's like), through the holder the requests share.
 */
suspend fun ScheduleRequests.getUploadUserDetails(
    centreId: String, userId: String, token: String, centre: String, username: String, id: String
) = (source.delegate as MediaWrapper).api {
    g2(jsonBody("item", "CentreId" to centreId, "Centre" to centre, "UserId" to userId, "Token" to token,
        "Username" to username, "Id" to id), it)
}
