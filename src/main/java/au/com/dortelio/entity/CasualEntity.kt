package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A casual booking or waitlist entry. statusResId, when set on the device, names the status
 * by a string resource; -1 keeps the status text.
 */
class CasualEntity : BaseEntity() {
    var name: String? = null
    var room: String? = null
    var date: String? = null
    var status: String? = null
    @SerializedName("statusresid")
    var statusResId: Int = -1
    var vacancy: Int = 0
    var fee: Float = 0f
    @SerializedName("roomid")
    var roomId: String = ""
    @SerializedName("roomname")
    var roomName: String? = null
    @SerializedName("attendancedate")
    var attendanceDate: String? = null
    @SerializedName("childid")
    var childId: String = ""
}
