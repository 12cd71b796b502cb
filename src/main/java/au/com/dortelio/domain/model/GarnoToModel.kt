package au.com.dortelio.domain.model

import java.util.Date

/**
 * A goal set for a child, or a week of the casual booking calendar with its "MMM dd" labels.
 */
data class GarnoToModel(
    @JvmField var id: String = "",
    @JvmField var title: String = "",
    @JvmField var goal: String = "",
    @JvmField var startDate: String = "",
    @JvmField var endDate: String = "",
    @JvmField var date: Date? = null
) : BaseModel()
