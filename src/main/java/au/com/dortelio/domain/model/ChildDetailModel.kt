package au.com.dortelio.domain.model

/**
 * A child with the reports recorded about it on a day. details are the detail rows a report
 * dialog lists.
 */
data class ChildDetailModel(
    @JvmField var user: UserModel? = null,
    @JvmField var reports: List<ReportModel> = ArrayList(),
    @JvmField var details: List<ReportModel>? = null
) : BaseModel()
