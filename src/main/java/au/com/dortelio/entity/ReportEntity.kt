/*
 * Holds one row of a child's report as Gson parses it. One wide class covers attendance, sign-in
 * and sign-out, meals, bottles, sleep, sunscreen and temperature values. Each kind of row fills
 * only the keys it sends, and the rest keep null, false or zero. Several values arrive under more
 * than one key, such as note, notes and otherNote, or date, time and the named times, so which
 * field holds a value depends on the row. Nested lists of this same type carry the sleep and
 * sunscreen entries.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A report row about a child as the server sends it. "bottle" comes either as a value or as a
 * list of bottle reports, and "bottletime" as a time or a date object, so ReportEntityDeserializer
 * fills bottle, bottles and bottleTimeDate; plain Gson leaves those three alone.
 */
class ReportEntity : BaseEntity() {
    /**
     * reportId and reportType take their own keys. They are separate from the inherited id and
     * from the plain "type" key a few lines down.
     */
    @SerializedName("reportid")
    var reportId: String? = null
    @SerializedName("reporttype")
    var reportType: String? = null
    var type: String? = null
    var owner: String? = null
    var name: String? = null
    var nickname: String? = null
    var avatar: String? = null
    @SerializedName("avatarurl")
    var avatarUrl: String? = null
    var picture: String? = null
    /**
     * child, childId, childName, childAvatar and childPicture come from separate keys. Nothing
     * here fills one from another, so a row may carry only some of them.
     */
    var child: String? = null
    @SerializedName("childid")
    var childId: String? = null
    @SerializedName("childname")
    var childName: String? = null
    @SerializedName("childavatar")
    var childAvatar: String? = null
    @SerializedName("childpicture")
    var childPicture: String? = null
    @SerializedName("classname")
    var className: String? = null
    var room: String? = null
    @SerializedName("roomid")
    var roomId: String? = null
    @SerializedName("roomname")
    var roomName: String? = null
    var staff: String? = null
    @SerializedName("staffname")
    var staffName: String? = null
    @SerializedName("recordedby")
    var recordedBy: String? = null
    var action: String? = null
    var summary: String? = null
    var note: String? = null
    @SerializedName("othernote")
    var otherNote: String? = null
    var notes: String? = null
    var comments: String? = null
    @SerializedName("mediaurl")
    var mediaUrl: String? = null
    @SerializedName("imageurl")
    var imageUrl: String? = null
    @SerializedName("attendanceimageurl")
    var attendanceImageUrl: String? = null
    var label: String? = null
    @SerializedName("nappyname")
    var nappyName: String? = null
    @SerializedName("nappyvalue")
    var nappyValue: String? = null
    /**
     * Gson builds every Date field with the date settings of the instance doing the parsing. This
     * includes time-of-day fields such as time, recordTime and checkTime, which are typed as Date
     * rather than String.
     */
    @SerializedName("recorddate")
    var recordDate: Date? = null
    @SerializedName("sunscreendate")
    var sunscreenDate: Date? = null
    @SerializedName("temperaturedate")
    var temperatureDate: Date? = null
    @SerializedName("signindate")
    var signInDate: Date? = null
    @SerializedName("signoutdate")
    var signOutDate: Date? = null
    @SerializedName("signinnote")
    var signInNote: String? = null
    @SerializedName("signoutnote")
    var signOutNote: String? = null
    @SerializedName("iseditable")
    var isEditable: Boolean = false
    @SerializedName("iscompleted")
    var isCompleted: Boolean = false
    var date: Date? = null
    var time: Date? = null
    @SerializedName("reportdate")
    var reportDate: Date? = null
    @SerializedName("reporttime")
    var reportTime: Date? = null
    @SerializedName("recordtime")
    var recordTime: Date? = null
    @SerializedName("notetime")
    var noteTime: Date? = null
    @SerializedName("checktime")
    var checkTime: Date? = null
    /**
     * status and attendanceStatus are Ints that stay 0 when their key is missing, so a sent 0
     * cannot be told apart from an absent value.
     */
    var status: Int = 0
    @SerializedName("attendancestatus")
    var attendanceStatus: Int = 0
    @SerializedName("attendanceid")
    var attendanceId: String? = null
    @SerializedName("attendancedate")
    var attendanceDate: String? = null
    @SerializedName("isattended")
    @JvmField var isAttended: Boolean = false
    @JvmField var attended: Boolean = false
    @SerializedName("isabsent")
    var isAbsent: Boolean = false
    @SerializedName("isactive")
    var isActive: Boolean = false
    @SerializedName("isvisible")
    var isVisible: Boolean = false
    @SerializedName("ismarked")
    var isMarked: Boolean = false
    @SerializedName("ispending")
    var isPending: Boolean = false
    var casual: Boolean = false
    var session: String? = null
    /**
     * Sign-in and sign-out each arrive as an ID, a name, a parent ID, a time string and a full
     * Date, every one under its own key. signInDate and signOutDate above are yet other keys.
     */
    @SerializedName("signinid")
    var signInId: String? = null
    @SerializedName("signinname")
    var signInName: String? = null
    @SerializedName("signinparentid")
    var signInParentId: String? = null
    @SerializedName("signintime")
    var signInTime: String? = null
    @SerializedName("signindatetime")
    var signInDateTime: Date? = null
    @SerializedName("signoutid")
    var signOutId: String? = null
    @SerializedName("signoutname")
    var signOutName: String? = null
    @SerializedName("signoutparentid")
    var signOutParentId: String? = null
    @SerializedName("signouttime")
    var signOutTime: String? = null
    @SerializedName("signoutdatetime")
    var signOutDateTime: Date? = null
    @SerializedName("signoutstatus")
    var signOutStatus: Int = 0
    /**
     * inTime, outTime, inSignature and outSignature form another in-and-out group under their own
     * keys, separate from the signIn and signOut fields.
     */
    @SerializedName("intime")
    var inTime: Date? = null
    @SerializedName("outtime")
    var outTime: Date? = null
    @SerializedName("insignature")
    var inSignature: String? = null
    @SerializedName("outsignature")
    var outSignature: String? = null
    var signature: String? = null
    @SerializedName("secondsignature")
    var secondSignature: String? = null
    /**
     * needsSecondSignature and canSign are read as sent. This class does not check them against
     * signature or secondSignature.
     */
    @SerializedName("needssecondsignature")
    var needsSecondSignature: Boolean = false
    @SerializedName("cansign")
    var canSign: Boolean = false
    /**
     * Each meal has its own set of keys: the value here, then note, status, portion and details
     * below. The sets are not uniform. For example, lunch1 has a note, status and portion but no
     * details key, the plain lunch has a note and details but no status or portion, and lunch2 has
     * all four.
     */
    var breakfast: String? = null
    @SerializedName("morningtea")
    var morningTea: String? = null
    var lunch: String? = null
    var lunch1: String? = null
    var lunch2: String? = null
    @SerializedName("afternoontea")
    var afternoonTea: String? = null
    @SerializedName("latesnack")
    var lateSnack: String? = null
    var dinner: String? = null
    @SerializedName("breakfastnote")
    var breakfastNote: String? = null
    @SerializedName("morningteanote")
    var morningTeaNote: String? = null
    @SerializedName("lunchnote")
    var lunchNote: String? = null
    @SerializedName("lunch1note")
    var lunch1Note: String? = null
    @SerializedName("lunch2note")
    var lunch2Note: String? = null
    @SerializedName("afternoonteanote")
    var afternoonTeaNote: String? = null
    @SerializedName("latesnacknote")
    var lateSnackNote: String? = null
    @SerializedName("dinnernote")
    var dinnerNote: String? = null
    @SerializedName("breakfaststatus")
    var breakfastStatus: String? = null
    @SerializedName("morningteastatus")
    var morningTeaStatus: String? = null
    @SerializedName("lunch1status")
    var lunch1Status: String? = null
    @SerializedName("lunch2status")
    var lunch2Status: String? = null
    @SerializedName("afternoonteastatus")
    var afternoonTeaStatus: String? = null
    @SerializedName("latesnackstatus")
    var lateSnackStatus: String? = null
    @SerializedName("dinnerstatus")
    var dinnerStatus: String? = null
    @SerializedName("breakfastportion")
    var breakfastPortion: String? = null
    @SerializedName("morningteaportion")
    var morningTeaPortion: String? = null
    @SerializedName("lunch1portion")
    var lunch1Portion: String? = null
    @SerializedName("lunch2portion")
    var lunch2Portion: String? = null
    @SerializedName("afternoonteaportion")
    var afternoonTeaPortion: String? = null
    @SerializedName("latesnackportion")
    var lateSnackPortion: String? = null
    @SerializedName("dinnerportion")
    var dinnerPortion: String? = null
    /**
     * Plain Gson reads bottlePortion, unlike bottle, bottles and bottleTimeDate further down.
     */
    @SerializedName("bottleportion")
    var bottlePortion: String? = null
    @SerializedName("breakfastdetails")
    var breakfastDetails: String? = null
    @SerializedName("morningteadetails")
    var morningTeaDetails: String? = null
    @SerializedName("lunchdetails")
    var lunchDetails: String? = null
    @SerializedName("lunch2details")
    var lunch2Details: String? = null
    @SerializedName("afternoonteadetails")
    var afternoonTeaDetails: String? = null
    @SerializedName("latesnackdetails")
    var lateSnackDetails: String? = null
    @SerializedName("dinnerdetails")
    var dinnerDetails: String? = null
    /**
     * water, milk, bottleVolume, amount and volume are whole-number Ints that stay 0 when their
     * key is missing.
     */
    var water: Int = 0
    var milk: Int = 0
    @SerializedName("bottleid")
    var bottleId: String? = null
    @SerializedName("bottlevolume")
    var bottleVolume: Int = 0
    @SerializedName("bottlenote")
    var bottleNote: String? = null
    var amount: Int = 0
    var volume: Int = 0
    @SerializedName("sunscreenam")
    var sunscreenAm: String? = null
    @SerializedName("sunscreenpm")
    var sunscreenPm: String? = null
    @SerializedName("insectrepellent")
    var insectRepellent: String? = null
    var temperature: String? = null
    @SerializedName("sleepstatus")
    var sleepStatus: String? = null
    @SerializedName("calvotorid")
    var calvoTorId: Int = 0
    var attending: Boolean = false
    @SerializedName("norrotia")
    var norroTia: Boolean = false
    /**
     * This is a MutableList, unlike the other lists here, so holders can add or remove entries in
     * place. Gson fills it with nested rows of this same type.
     */
    var sleep: MutableList<ReportEntity>? = null
    // A child's sunscreen applications of the day, on the sunscreen details' child rows.
    var sunscreens: List<ReportEntity>? = null
    /**
     * The transient modifier keeps Gson's reflective reading off these three fields. Without it,
     * Gson would try to read the "bottle" key into the String field and fail whenever that key
     * holds a list.
     */
    @Transient var bottle: String? = null
    @Transient var bottles: List<ReportEntity>? = null
    @Transient var bottleTimeDate: BaseEntity.DateEntity? = null

    /**
     * Gives attending an is-prefixed accessor. The property's own getter is getAttending, so the
     * two do not clash, and isNorroTia below does the same for norroTia.
     */
    fun isAttending() = attending

    fun isNorroTia() = norroTia
}
