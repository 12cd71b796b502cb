package au.com.dortelio.domain.model

import android.content.Context

/**
 * A room of the centre with its staff and child counts, or an entry of a room picker. A picker
 * entry may name itself by a string resource (nameRes) instead of a name. The children of a room
 * are its BaseModel child list.
 */
data class RoomModel(
    @JvmField var id: String = "",
    @JvmField var roomId: String = "",
    @JvmField var centreId: String = "",
    @JvmField var name: String = "",
    @JvmField var nameRes: Int = 0,
    @JvmField var roomName: String = "",
    @JvmField var isName: String = "",
    @JvmField var isColor: String = "",
    @JvmField var checkInId: String = "",
    @JvmField var date: String = "",
    @JvmField var label: String = "",
    @JvmField var requiredStaff: Int = 0,
    @JvmField var childCount: Int = 0,
    @JvmField var isRatioMet: Boolean = false,
    @JvmField var isVisible: Boolean = false,
    @JvmField var staff: List<UserModel> = ArrayList(),
    @JvmField var users: List<UserModel> = ArrayList(),
    @JvmField var assignedUsers: List<UserModel> = ArrayList()
) : BaseModel(), Cloneable {
    // The totals across the service that the staff menu shows, carried by the first room:
    // children, checked-in staff and required staff.
    @JvmField var gaRoomTotal: Int = 0
    @JvmField var gtfaRoomTotal: Int = 0
    @JvmField var toddlerRoomTotal: Int = 0

    fun getRoomName(context: Context): String =
        if (nameRes != 0) context.getString(nameRes) else roomName.ifEmpty { name }

    fun getLabel(context: Context): String = getDisplayName(context)

    override fun getDisplayName(context: Context): String =
        if (nameRes != 0) context.getString(nameRes) else name

    public override fun clone(): Any = super.clone()

    companion object {
        // Each set bit of mask keeps the model's field: bit 0 id, 1 roomId, 3 name, 4 nameRes.
        @JvmStatic
        fun copy(model: RoomModel, id: String?, roomId: String?, name: String?, nameRes: Int, mask: Int) =
            model.copy(
                id = if (mask and 1 != 0) model.id else id.orEmpty(),
                roomId = if (mask and 2 != 0) model.roomId else roomId.orEmpty(),
                name = if (mask and 8 != 0) model.name else name.orEmpty(),
                nameRes = if (mask and 16 != 0) model.nameRes else nameRes
            )

        @JvmStatic
        fun `copy$default`(model: RoomModel, id: String?, roomId: String?, name: String?, nameRes: Int, mask: Int) =
            copy(model, id, roomId, name, nameRes, mask)
    }
}
