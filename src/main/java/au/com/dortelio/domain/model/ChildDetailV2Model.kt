package au.com.dortelio.domain.model

/**
 * Everything recorded about a child on a day: the child, its daily report of meals and drinks,
 * the report rows of each kind and the centre's menu.
 */
data class ChildDetailV2Model(
    var child: UserModel? = null,
    var dailyReport: ReportModel? = null,
    var notes: List<ReportModel> = ArrayList(),
    var sleepReports: List<ReportModel> = ArrayList(),
    var nappies: List<ReportModel> = ArrayList(),
    var sunscreens: List<ReportModel> = ArrayList(),
    var temperatures: List<ReportModel> = ArrayList(),
    var attendances: List<ReportModel> = ArrayList(),
    var menu: MealModel? = null
) : BaseModel()
