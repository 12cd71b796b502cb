package au.com.dortelio.domain.model

import java.util.Date

/**
 * One sign-in and sign-out of a child on a day. The times are kept as the server's text and as
 * dates; an empty time means that half has not happened yet.
 */
data class AttendanceModel(
    @JvmField var isAttending: Boolean = false,
    @JvmField var signInParentId: String = "",
    @JvmField var signOutParentId: String = "",
    @JvmField var signInStaffId: String = "",
    @JvmField var signInTime: String = "",
    @JvmField var signOutTime: String = "",
    @JvmField var signOutStaffId: String = "",
    @JvmField var signInDateTime: Date? = null,
    @JvmField var signOutDateTime: Date? = null,
    @JvmField var signIn: String = "",
    @JvmField var signOut: String = "",
    @JvmField var isSignedIn: Boolean = false,
    @JvmField var signedInBy: String = "",
    @JvmField var signedOutBy: String = ""
) : BaseModel()
