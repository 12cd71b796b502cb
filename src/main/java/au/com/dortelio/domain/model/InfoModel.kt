package au.com.dortelio.domain.model

/**
 * Information about the centre: contact details, hours and rating, the UV alert and the
 * responsible person of the day, or a document of a child.
 */
data class InfoModel(
    @JvmField var name: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var message: String = "",
    @JvmField var fileUrl: String = "",
    @JvmField var address: String = "",
    @JvmField var phone: String = "",
    @JvmField var afterHoursPhone: String = "",
    @JvmField var email: String = "",
    @JvmField var openingHours: String = "",
    @JvmField var openTime: String = "",
    @JvmField var closeTime: String = "",
    @JvmField var logo: String = "",
    @JvmField var websiteUrl: String = "",
    @JvmField var extraUrl: String = "",
    @JvmField var rating: String = "",
    @JvmField var responsiblePerson: String = "",
    @JvmField var sessions: List<String> = emptyList()
) : BaseModel()
