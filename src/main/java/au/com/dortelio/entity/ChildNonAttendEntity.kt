package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A parent's child as the non-attendance form lists it for a day: the child (id), its name and
 * room.
 */
class ChildNonAttendEntity : BaseEntity() {
    var name: String? = null
    @SerializedName("roomid")
    var roomId: String? = null
    @SerializedName("roomname")
    var roomName: String? = null
}
