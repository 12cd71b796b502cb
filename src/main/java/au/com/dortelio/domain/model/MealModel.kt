package au.com.dortelio.domain.model

/**
 * The centre's menu for a day.
 */
data class MealModel(
    var breakfast: String = "",
    var morningTea: String = "",
    var lunch: String = "",
    var afternoonTea: String = "",
    var lateSnack: String = "",
    var dinner: String = "",
    var other: String = "",
    var mediaUrl: String = ""
) : BaseModel()
