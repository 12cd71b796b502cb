package au.com.dortelio.domain.model

import java.util.Date

/**
 * The centre's quality improvement plan: an overview, then for each of the seven quality areas
 * its strengths, planned improvements and media. A non-empty fileUrl points at the plan as a file.
 */
data class QipModel(
    @JvmField var title: String = "",
    @JvmField var fileUrl: String = "",
    @JvmField var updatedDate: Date? = null,
    @JvmField var overview: String = "",
    @JvmField var description: String = "",
    @JvmField var summary: String = "",
    @JvmField var notes: String = "",
    @JvmField var comments: String = "",
    @JvmField var qa1Summary: String = "",
    @JvmField var qa1Details: List<QAModel>? = null,
    @JvmField var qa1Media: List<MediaModel>? = null,
    @JvmField var qa2Summary: String = "",
    @JvmField var qa2Details: List<QAModel>? = null,
    @JvmField var qa2Media: List<MediaModel>? = null,
    @JvmField var qa3Summary: String = "",
    @JvmField var qa3Details: List<QAModel>? = null,
    @JvmField var qa3Media: List<MediaModel>? = null,
    @JvmField var qa4Summary: String = "",
    @JvmField var qa4Details: List<QAModel>? = null,
    @JvmField var qa4Media: List<MediaModel>? = null,
    @JvmField var qa5Summary: String = "",
    @JvmField var qa5Details: List<QAModel>? = null,
    @JvmField var qa5Media: List<MediaModel>? = null,
    @JvmField var qa6Summary: String = "",
    @JvmField var qa6Details: List<QAModel>? = null,
    @JvmField var qa6Media: List<MediaModel>? = null,
    @JvmField var qa7Summary: String = "",
    @JvmField var qa7Details: List<QAModel>? = null,
    @JvmField var qa7Media: List<MediaModel>? = null,
    @JvmField var qaCodes: List<QAModel> = ArrayList()
) : BaseModel()
