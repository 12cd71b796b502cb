/*
 * Holds a room's curriculum program for one week as parsed from JSON: its text, staff avatar
 * links, and per-day lists of DailyProgramModel rows.
 */
package au.com.dortelio.entity

import au.com.dortelio.domain.model.DailyProgramModel
import com.google.gson.annotations.SerializedName

/**
 * A curriculum program of a room for a week.
 */
class ProgramEntity : BaseEntity() {
    var title: String? = null
    var type: String? = null
    var url: String? = null
    var room: String? = null
    var staff: String? = null
    var week: String? = null
    var goal: String? = null
    var reflection: String? = null
    var evaluation: String? = null
    @SerializedName("staffavatars")
    var staffAvatars: List<String>? = null
    /**
     * This field nests the same type, so each reflection can hold its own reflections, as deep as
     * the JSON goes.
     */
    var reflections: List<ProgramEntity>? = null
    /**
     * This list takes the plain key "items". The Tuesday to Friday lists below each have a weekday
     * key of their own.
     */
    var items: List<DailyProgramModel>? = null
    @SerializedName("tuesdayitems")
    var tuesdayItems: List<DailyProgramModel>? = null
    @SerializedName("wednesdayitems")
    var wednesdayItems: List<DailyProgramModel>? = null
    @SerializedName("thursdayitems")
    var thursdayItems: List<DailyProgramModel>? = null
    @SerializedName("fridayitems")
    var fridayItems: List<DailyProgramModel>? = null
}
