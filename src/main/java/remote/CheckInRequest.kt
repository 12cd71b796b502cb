package remote

import app.media2.GetCall
import app.media2.MediaWrapper

// Whether the signed-in staff member is checked in at the centre: the server answers "checked_in"
// or "checked_out".
class CheckInRequest(source: MediaWrapper, userId: String, token: String, centreId: String) :
    GetCall(source, { f3(userId, token, centreId, it) })
