/*
 * Holds one room as parsed from JSON, with its staffing figures and lists of the people in it.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A room of the centre with its staff and the children in it.
 */
class RoomEntity : BaseEntity() {
    @SerializedName("roomid")
    var roomId: String? = null
    @SerializedName("centreid")
    var centreId: String? = null
    var name: String? = null
    @SerializedName("roomname")
    var roomName: String? = null
    @SerializedName("checkinid")
    var checkInId: String? = null
    var date: String? = null
    @SerializedName("requiredstaff")
    var requiredStaff: Int = 0
    @SerializedName("childcount")
    var childCount: Int = 0
    /**
     * isRatioMet is read as the server sends it. Nothing here derives it from childCount and
     * requiredStaff.
     */
    @SerializedName("isratiomet")
    var isRatioMet: Boolean = false
    var staff: List<UserEntity>? = null
    var users: List<UserEntity>? = null
    var children: List<UserEntity>? = null
}
