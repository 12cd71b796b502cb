package au.com.dortelio.domain.model

/**
 * The learning outcomes a post can be tagged with, grouped under header rows.
 */
data class UploadTagModel(
    @JvmField var nqs: List<OutComeModel> = ArrayList(),
    @JvmField var principlesPractices: List<OutComeModel> = ArrayList(),
    @JvmField var learningOutcomes: List<OutComeModel> = ArrayList(),
    @JvmField var developmentalMilestones: List<OutComeModel> = ArrayList(),
    @JvmField var mtopOutcome: List<OutComeModel> = ArrayList(),
    @JvmField var qldKindergartenOutcomes: List<OutComeModel> = ArrayList(),
    @JvmField var theorists: List<OutComeModel> = ArrayList(),
    @JvmField var boomerangOutcomes: List<OutComeModel> = ArrayList(),
    @JvmField var cupOutcomes: List<OutComeModel> = ArrayList()
) : BaseModel()
