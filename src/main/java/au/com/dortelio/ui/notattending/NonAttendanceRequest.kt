package au.com.dortelio.ui.notattending

import android.graphics.Bitmap
import app.sync.AttendanceSignInSaver
import app.sync.SessionRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Records the child as not attending roomId on the dates, with the comment and the signature drawn
 * (stored under fileName; none when null), by name: the first commit's AttendanceSignInSaver does
 * the work and emits the message to show (an Int resource). isStaff sends the id as StaffId, else as
 * SignInParentId.
 */
fun SessionRequestFactory.addNonAttendance(
    isStaff: Boolean, userId: String, token: String, name: String, childId: String, roomId: String,
    dates: String, signature: Bitmap?, fileName: String, comment: String
): Flow<Any> = flow {
    with(AttendanceSignInSaver(signature, mediaRequests, fileName, isStaff, userId, token, name, childId, roomId, dates, comment)) {
        emitRequests()
    }
}.flowOn(Dispatchers.IO)
