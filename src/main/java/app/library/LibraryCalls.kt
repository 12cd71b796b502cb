package app.library

import app.library.details.uploadUserDetails
import app.sync.ScheduleRequests

/** The item request the library list sends, through the holder the requests share. */
suspend fun ScheduleRequests.getUploadUserDetails(
    centreId: String, userId: String, token: String, centre: String, username: String, id: String
) = source.uploadUserDetails(centreId, userId, token, centre, username, id)
