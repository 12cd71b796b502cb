/*
 * Holds a staff roster as Gson parses it. The same type serves both for the whole week and for
 * each entry in the per-day popup lists, so one object may be the roster itself or a single entry
 * nested inside it.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.HomePopupModel
import com.google.gson.annotations.SerializedName

/**
 * The staff roster of a week: the rosters of each weekday, the shifts, leave and extra shifts,
 * and the acknowledgements of the note.
 */
class RosterEntity : BaseEntity() {
    var date: String? = null
    var title: String? = null
    var name: String? = null
    var session: String? = null
    var avatar: String? = null
    var day: String? = null
    @SerializedName("classname")
    var className: String? = null
    var note: String? = null
    @SerializedName("jobid")
    var jobId: String? = null
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("username")
    var userName: String? = null
    @SerializedName("centreid")
    var centreId: String? = null
    @SerializedName("centrename")
    var centreName: String? = null
    @SerializedName("centrealias")
    var centreAlias: String? = null
    /**
     * startTime and endTime are kept as the strings sent. No time parsing happens in this class.
     */
    @SerializedName("starttime")
    var startTime: String? = null
    @SerializedName("endtime")
    var endTime: String? = null
    var description: String? = null
    @SerializedName("imageurl")
    var imageUrl: String? = null
    @SerializedName("linkurl")
    var linkUrl: String? = null
    @SerializedName("linktitle")
    var linkTitle: String? = null
    /**
     * acknowledgements and leaveUsers hold UserEntity people, while bids, shifts and extraShifts
     * hold HomePopupModel entries from the domain layer.
     */
    var acknowledgements: List<UserEntity>? = null
    var bids: List<HomePopupModel>? = null
    @SerializedName("leaveusers")
    var leaveUsers: List<UserEntity>? = null
    var shifts: List<HomePopupModel>? = null
    @SerializedName("extrashifts")
    var extraShifts: List<HomePopupModel>? = null
    /**
     * Monday to Saturday each have a popup list under their own key, and otherPopups is a separate
     * list. There is no Sunday key here. The entries are RosterEntity again, nested as deep as the
     * JSON goes.
     */
    @SerializedName("mondaypopups")
    var mondayPopups: List<RosterEntity>? = null
    @SerializedName("tuesdaypopups")
    var tuesdayPopups: List<RosterEntity>? = null
    @SerializedName("wednesdaypopups")
    var wednesdayPopups: List<RosterEntity>? = null
    @SerializedName("thursdaypopups")
    var thursdayPopups: List<RosterEntity>? = null
    @SerializedName("fridaypopups")
    var fridayPopups: List<RosterEntity>? = null
    @SerializedName("saturdaypopups")
    var saturdayPopups: List<RosterEntity>? = null
    @SerializedName("otherpopups")
    var otherPopups: List<RosterEntity>? = null
}
