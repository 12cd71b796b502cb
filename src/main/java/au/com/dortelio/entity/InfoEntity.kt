package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Information about the centre, its UV alert and responsible person, or a child document.
 */
class InfoEntity : BaseEntity() {
    var name: String? = null
    var title: String? = null
    var description: String? = null
    @SerializedName("fileurl")
    var fileUrl: String? = null
    var address: String? = null
    var phone: String? = null
    @SerializedName("afterhoursphone")
    var afterHoursPhone: String? = null
    var email: String? = null
    @SerializedName("openinghours")
    var openingHours: String? = null
    @SerializedName("opentime")
    var openTime: String? = null
    @SerializedName("closetime")
    var closeTime: String? = null
    var logo: String? = null
    @SerializedName("websiteurl")
    var websiteUrl: String? = null
    @SerializedName("extraurl")
    var extraUrl: String? = null
    var rating: String? = null
    @SerializedName("responsibleperson")
    var responsiblePerson: String? = null
    // The re-enrolment's sessions of a day, each chosen by weekday.
    var sessions: List<String>? = null
}
