/*
 * A single flat record for every kind of person the app lists (child, parent, staff member,
 * visitor), where each screen fills only the fields it needs and leaves the rest at empty, false,
 * zero or null. Construction runs the init block, which lets a non-null userChildren replace
 * children. A few explicit methods give Java getters and a display name that prefers a string
 * resource. The static copy rebuilds a model through the data-class copy, keeping or replacing
 * seventeen chosen fields according to three bit masks, and copy$default forwards to it unchanged.
 */
package au.com.dortelio.domain.model

import java.util.Date

/**
 * A person the app shows: a child, a parent, a staff member or a visitor, with what the lists
 * and forms need about them. children holds the report rows of a parent's children; the
 * day/session flags tell which sessions a child attends.
 */
data class UserModel(
    @JvmField var id: String = "",
    @JvmField var memberId: String = "",
    @JvmField var userId: String = "",
    @JvmField var fullName: String = "",
    @JvmField var avatar: String = "",
    @JvmField var role: String = "",
    @JvmField var userType: String = "",
    @JvmField var roomId: String = "",
    @JvmField var roomName: String = "",
    @JvmField var childId: String = "",
    @JvmField var child: String = "",
    @JvmField var centre: String = "",
    @JvmField var centreId: String = "",
    @JvmField var parentId: String = "",
    @JvmField var parentName: String = "",
    @JvmField var parent: String = "",
    @JvmField var name: String = "",
    @JvmField var displayName: String = "",
    @JvmField var className: String = "",
    @JvmField var description: String = "",
    @JvmField var picture: String = "",
    @JvmField var photo: String = "",
    @JvmField var defaultPhoto: String = "",
    @JvmField var avatarUrl: String = "",
    @JvmField var loginType: String = "",
    @JvmField var contactId: String = "",
    @JvmField var key: String = "",
    @JvmField var pin: String = "",
    @JvmField var noteId: String = "",
    @JvmField var rawData: String = "",
    @JvmField var notice: String = "",
    @JvmField var errorCode: String = "",
    @JvmField var groupId: String = "",
    @JvmField var locationId: String = "",
    @JvmField var schoolId: String = "",
    @JvmField var familyId: String = "",
    @JvmField var groupName: String = "",
    @JvmField var filterValue: String = "",
    @JvmField var isId: String = "",
    @JvmField var isName: String = "",
    @JvmField var countryId: String = "",
    @JvmField var subscriptionId: String = "",
    @JvmField var subscriptionType: String = "",
    @JvmField var attendanceStatus: String = "",
    @JvmField var attendanceTime: Date? = null,
    @JvmField var birthday: Date? = null,
    @JvmField var dateOfBirth: Date? = null,
    @JvmField var changeType: String = "",
    @JvmField var changeTime: String = "",
    @JvmField var nappyType: String = "",
    @JvmField var nappyNote: String = "",
    @JvmField var selectedStatus: String = "",
    @JvmField var severeCondition: String = "",
    var allergy: String = "",
    @JvmField var nameRes: Int = 0,
    @JvmField var position: Int = 0,
    @JvmField var leaveDay: Int = 0,
    @JvmField var isActive: Boolean = false,
    @JvmField var isPlaceholder: Boolean = false,
    @JvmField var isSelectable: Boolean = false,
    @JvmField var leaveUser: Boolean = false,
    @JvmField var present: Boolean = false,
    @JvmField var hasAllergies: Boolean = false,
    @JvmField var hasMedication: Boolean = false,
    @JvmField var hideOverlap: Boolean = false,
    @JvmField var hasNoTag: Boolean = false,
    @JvmField var isTagged: Boolean = false,
    @JvmField var hidden: Boolean = false,
    @JvmField var monFirstSession: Boolean = false,
    @JvmField var monSecondSession: Boolean = false,
    @JvmField var monThirdSession: Boolean = false,
    @JvmField var monFourthSession: Boolean = false,
    @JvmField var tueFirstSession: Boolean = false,
    @JvmField var tueSecondSession: Boolean = false,
    @JvmField var tueThirdSession: Boolean = false,
    @JvmField var tueFourthSession: Boolean = false,
    @JvmField var wedFirstSession: Boolean = false,
    @JvmField var wedSecondSession: Boolean = false,
    @JvmField var wedThirdSession: Boolean = false,
    @JvmField var wedFourthSession: Boolean = false,
    @JvmField var thuFirstSession: Boolean = false,
    @JvmField var thuSecondSession: Boolean = false,
    @JvmField var thuThirdSession: Boolean = false,
    @JvmField var thuFourthSession: Boolean = false,
    @JvmField var friFirstSession: Boolean = false,
    @JvmField var friSecondSession: Boolean = false,
    @JvmField var friThirdSession: Boolean = false,
    @JvmField var friFourthSession: Boolean = false,
    @JvmField var rooms: List<RoomModel> = ArrayList(),
    @JvmField var reports: ArrayList<ReportModel> = ArrayList(),
    @JvmField var children: List<ReportModel> = ArrayList(),
    @JvmField var parentOutcome: List<OutComeModel> = ArrayList(),
    @JvmField var userChildren: List<*>? = null
) : BaseModel() {
    // A parent's contact details, as the parent details form shows and edits them.
    @JvmField var email: String = ""
    // Like email, these body properties are not constructor parameters, so the generated equals,
    // hashCode, toString and copy ignore them, and any copy starts them again at "".
    @JvmField var address: String = ""
    @JvmField var suburb: String = ""
    @JvmField var state: String = ""
    @JvmField var postcode: String = ""
    @JvmField var phone: String = ""
    @JvmField var workPhone: String = ""
    @JvmField var homePhone: String = ""
    @JvmField var crn: String = ""

    // The children a parent signs in (ParentSignChildrenInActivity hands them as userChildren).
    init {
        // Runs after the constructor has assigned every parameter, so a non-null userChildren
        // overwrites any children passed in, while null leaves children as given. Since copy calls
        // the constructor too, a copy with userChildren set repeats this replacement. The cast
        // checks nothing about the elements.
        @Suppress("UNCHECKED_CAST")
        userChildren?.let { children = it as List<ReportModel> }
    }

    // Java reads these both as fields and through getters.
    fun getName(): String = name
    // @JvmField gives name and severeCondition no generated getter, so these two are written by
    // hand; allergy, the only constructor property without @JvmField, gets getAllergy and
    // setAllergy instead of a public field.
    fun getSevereCondition(): String = severeCondition

    // Reads only the hasAllergies flag; the allergy text plays no part.
    fun hasAllergy() = hasAllergies

    // A non-zero nameRes always wins and is resolved through the context; otherwise displayName is
    // returned as stored, even when empty, and name and fullName are not consulted.
    override fun getDisplayName(context: android.content.Context): String =
        if (nameRes != 0) context.getString(nameRes) else displayName

    companion object {
        /**
         * Java's copy: each set bit of the three masks keeps the model's field, a clear bit takes
         * the argument. Bits count fields across the masks (bit 32 is bit 0 of the second): 0 id,
         * 1 memberId, 2 userId, 3 fullName, 4 avatar, 5 role, 6 userType, 7 roomId, 8 roomName,
         * 12 centreId, 13 parentId, 14 parentName, 15 childId, 16 child, 17 centre, 58 name,
         * 59 displayName.
         */
        @JvmStatic
        fun copy(model: UserModel, id: String?, memberId: String?, userId: String?, fullName: String?, avatar: String?, role: String?, userType: String?, roomId: String?, roomName: String?, centreId: String?, parentId: String?, parentName: String?, childId: String?, child: String?, centre: String?, name: String?, displayName: String?, mask1: Int, mask2: Int, mask3: Int): UserModel {
            // bit / 32 picks the mask and bit % 32 the position inside it: bit 12 tests 1 shl 12 =
            // 4096 in mask1, and bit 58 tests 1 shl 26 in mask2.
            fun keep(bit: Int) = (when (bit / 32) { 0 -> mask1; 1 -> mask2; else -> mask3 } and (1 shl bit % 32)) != 0
            // Every property outside the seventeen listed comes unchanged from model, and a
            // cleared bit with a null argument yields "" rather than null. With all masks zero,
            // all seventeen come from the arguments; with every listed bit set, the result equals
            // model except for the body properties, which restart at "".
            return model.copy(
                id = if (keep(0)) model.id else id.orEmpty(),
                memberId = if (keep(1)) model.memberId else memberId.orEmpty(),
                userId = if (keep(2)) model.userId else userId.orEmpty(),
                fullName = if (keep(3)) model.fullName else fullName.orEmpty(),
                avatar = if (keep(4)) model.avatar else avatar.orEmpty(),
                role = if (keep(5)) model.role else role.orEmpty(),
                userType = if (keep(6)) model.userType else userType.orEmpty(),
                roomId = if (keep(7)) model.roomId else roomId.orEmpty(),
                roomName = if (keep(8)) model.roomName else roomName.orEmpty(),
                centreId = if (keep(12)) model.centreId else centreId.orEmpty(),
                parentId = if (keep(13)) model.parentId else parentId.orEmpty(),
                parentName = if (keep(14)) model.parentName else parentName.orEmpty(),
                childId = if (keep(15)) model.childId else childId.orEmpty(),
                child = if (keep(16)) model.child else child.orEmpty(),
                centre = if (keep(17)) model.centre else centre.orEmpty(),
                name = if (keep(58)) model.name else name.orEmpty(),
                displayName = if (keep(59)) model.displayName else displayName.orEmpty()
            )
        }

        /**
         * Takes exactly the same arguments as copy and passes them straight through, so both names
         * give the same result.
         */
        @JvmStatic
        fun `copy$default`(model: UserModel, id: String?, memberId: String?, userId: String?, fullName: String?, avatar: String?, role: String?, userType: String?, roomId: String?, roomName: String?, centreId: String?, parentId: String?, parentName: String?, childId: String?, child: String?, centre: String?, name: String?, displayName: String?, mask1: Int, mask2: Int, mask3: Int) =
            copy(model, id, memberId, userId, fullName, avatar, role, userType, roomId, roomName, centreId, parentId, parentName, childId, child, centre, name, displayName, mask1, mask2, mask3)
    }
}
