package au.com.dortelio.entity

import au.com.dortelio.domain.model.MealModel
import com.google.gson.annotations.SerializedName

/**
 * Everything recorded about a child on a day. ChildDetailDeserializer fills the bottle
 * fields of dailyInformation.
 */
class ChildDetailV2Entity : BaseEntity() {
    var child: UserEntity? = null
    var notes: List<ReportEntity>? = null
    @SerializedName("sleepreports")
    var sleepReports: List<ReportEntity>? = null
    var nappies: List<ReportEntity>? = null
    var sunscreens: List<ReportEntity>? = null
    var temperatures: List<ReportEntity>? = null
    var attendances: List<ReportEntity>? = null
    var menu: MealModel? = null
    @SerializedName("dailyinformation")
    var dailyInformation: ReportEntity? = null
}
