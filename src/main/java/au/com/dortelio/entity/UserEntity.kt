/*
 * Holds any person the server sends in one wide class. Each payload fills only the keys it has,
 * and the rest keep null, false or zero. Several values come under more than one key, such as the
 * many name, picture and birth date fields, so a reader has to know which key a given response
 * fills. Rooms, report rows and outcomes nest as lists of their own entity types.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.UserModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A person as the server sends it: a child, parent, staff member or visitor. The account fields
 * (name, email, password, token) are those of the signed-in user.
 */
class UserEntity : BaseEntity() {
    /**
     * memberId, userId, childId, parentId and contactId are separate keys, apart from the
     * inherited id. None is copied into another here.
     */
    @SerializedName("memberid")
    var memberId: String? = null
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("fullname")
    var fullName: String? = null
    var avatar: String? = null
    var role: String? = null
    @SerializedName("usertype")
    var userType: String? = null
    @SerializedName("roomid")
    var roomId: String? = null
    @SerializedName("roomname")
    var roomName: String? = null
    @SerializedName("childid")
    var childId: String? = null
    var child: String? = null
    var centre: String? = null
    @SerializedName("centreid")
    var centreId: String? = null
    @SerializedName("parentid")
    var parentId: String? = null
    @SerializedName("parentname")
    var parentName: String? = null
    var parent: String? = null
    /**
     * name, displayName, fullName, firstName and surname are independent fields. Nothing here
     * builds one from another.
     */
    var name: String? = null
    @SerializedName("displayname")
    var displayName: String? = null
    @SerializedName("classname")
    var className: String? = null
    var description: String? = null
    /**
     * picture, photo, defaultPhoto, avatar and avatarUrl are separate image keys. Which one holds
     * a value depends on the payload.
     */
    var picture: String? = null
    var photo: String? = null
    @SerializedName("defaultphoto")
    var defaultPhoto: String? = null
    @SerializedName("avatarurl")
    var avatarUrl: String? = null
    @SerializedName("logintype")
    var loginType: String? = null
    @SerializedName("contactid")
    var contactId: String? = null
    var key: String? = null
    var pin: String? = null
    @SerializedName("noteid")
    var noteId: String? = null
    @SerializedName("rawdata")
    var rawData: String? = null
    var notice: String? = null
    @SerializedName("errorcode")
    var errorCode: String? = null
    @SerializedName("groupid")
    var groupId: String? = null
    @SerializedName("locationid")
    var locationId: String? = null
    @SerializedName("schoolid")
    var schoolId: String? = null
    @SerializedName("familyid")
    var familyId: String? = null
    @SerializedName("groupname")
    var groupName: String? = null
    @SerializedName("filtervalue")
    var filterValue: String? = null
    /**
     * This is a String here, whereas ReportEntity.attendanceStatus, under the same
     * "attendancestatus" key, is an Int. The two classes read that key with different types.
     */
    @SerializedName("attendancestatus")
    var attendanceStatus: String? = null
    @SerializedName("attendancetime")
    var attendanceTime: Date? = null
    /**
     * birthday, dateOfBirth and dob come from three keys. The first two are Dates built with
     * Gson's date settings, while dob stays a plain string.
     */
    var birthday: Date? = null
    @SerializedName("dateofbirth")
    var dateOfBirth: Date? = null
    @SerializedName("severecondition")
    var severeCondition: String? = null
    var allergy: String? = null
    /**
     * An Int that stays 0 when "leaveday" is missing.
     */
    @SerializedName("leaveday")
    var leaveDay: Int = 0
    @SerializedName("isactive")
    var isActive: Boolean = false
    var present: Boolean = false
    @SerializedName("hasallergies")
    var hasAllergies: Boolean = false
    @SerializedName("hasmedication")
    var hasMedication: Boolean = false
    @SerializedName("hideoverlap")
    var hideOverlap: Boolean = false
    @SerializedName("hasnotag")
    var hasNoTag: Boolean = false
    @SerializedName("istagged")
    var isTagged: Boolean = false
    var hidden: Boolean = false
    /**
     * These are twenty booleans: four numbered sessions for each weekday from Monday to Friday,
     * each under its own key such as "monfirstsession". All stay false unless the payload sets
     * them true.
     */
    @SerializedName("monfirstsession")
    var monFirstSession: Boolean = false
    @SerializedName("monsecondsession")
    var monSecondSession: Boolean = false
    @SerializedName("monthirdsession")
    var monThirdSession: Boolean = false
    @SerializedName("monfourthsession")
    var monFourthSession: Boolean = false
    @SerializedName("tuefirstsession")
    var tueFirstSession: Boolean = false
    @SerializedName("tuesecondsession")
    var tueSecondSession: Boolean = false
    @SerializedName("tuethirdsession")
    var tueThirdSession: Boolean = false
    @SerializedName("tuefourthsession")
    var tueFourthSession: Boolean = false
    @SerializedName("wedfirstsession")
    var wedFirstSession: Boolean = false
    @SerializedName("wedsecondsession")
    var wedSecondSession: Boolean = false
    @SerializedName("wedthirdsession")
    var wedThirdSession: Boolean = false
    @SerializedName("wedfourthsession")
    var wedFourthSession: Boolean = false
    @SerializedName("thufirstsession")
    var thuFirstSession: Boolean = false
    @SerializedName("thusecondsession")
    var thuSecondSession: Boolean = false
    @SerializedName("thuthirdsession")
    var thuThirdSession: Boolean = false
    @SerializedName("thufourthsession")
    var thuFourthSession: Boolean = false
    @SerializedName("frifirstsession")
    var friFirstSession: Boolean = false
    @SerializedName("frisecondsession")
    var friSecondSession: Boolean = false
    @SerializedName("frithirdsession")
    var friThirdSession: Boolean = false
    @SerializedName("frifourthsession")
    var friFourthSession: Boolean = false
    var rooms: List<RoomEntity>? = null
    /**
     * children holds ReportEntity rows, not UserEntity as RoomEntity.children does. rooms and
     * parentOutcome hold RoomEntity and OutcomeEntity.
     */
    var children: List<ReportEntity>? = null
    @SerializedName("parentoutcome")
    var parentOutcome: List<OutcomeEntity>? = null
    @SerializedName("firstname")
    var firstName: String? = null
    var surname: String? = null
    var email: String? = null
    var address: String? = null
    var suburb: String? = null
    var state: String? = null
    var postcode: String? = null
    var phone: String? = null
    @SerializedName("workphone")
    var workPhone: String? = null
    @SerializedName("homephone")
    var homePhone: String? = null
    var crn: String? = null
    // A staff member's own details (staff/get), as the employee details form shows them.
    var dob: String? = null
    @SerializedName("emergencycontact")
    var emergencyContact: String? = null
    @SerializedName("emergencycontactno")
    var emergencyContactNo: String? = null
    @SerializedName("nextofkin")
    var nextOfKin: String? = null
    @SerializedName("taxid")
    var taxId: String? = null
    @SerializedName("bankbsb")
    var bankBsb: String? = null
    @SerializedName("bankaccount")
    var bankAccount: String? = null
    @SerializedName("contactno")
    var contactNo: String? = null
    var usi: String? = null
    var password: String? = null
    var username: String? = null
    var token: String? = null
    /**
     * This is the only nullable Int in this class, so an absent "rprank" stays null rather than 0,
     * unlike leaveDay.
     */
    @SerializedName("rprank")
    var rpRank: Int? = null
    @SerializedName("stafftype")
    var staffType: String? = null
    var alias: String? = null
    var location: String? = null
    var developer: Boolean = false
    @SerializedName("ispostapprover")
    var isPostApprover: Boolean = false
    /**
     * This list holds UserModel, the domain type, while the other person lists hold entity types.
     * Gson fills it straight from the JSON.
     */
    @SerializedName("assignedchildren")
    var assignedChildren: List<UserModel>? = null
    @SerializedName("registeredpositions")
    var registeredPositions: List<String>? = null
    /**
     * attending has no SerializedName and reads the key "attending". isAttending below returns it
     * under an is-prefixed name.
     */
    var attending: Boolean = false
    var reports: List<ReportEntity>? = null
    /**
     * A MutableList of ReportEntity rows, so holders can change it in place, unlike the read-only
     * reports list above.
     */
    var sleep: MutableList<ReportEntity>? = null

    fun isAttending() = attending
}
