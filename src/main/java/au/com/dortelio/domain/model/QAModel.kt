package au.com.dortelio.domain.model

/**
 * One standard of a quality area in the centre's QIP: its code and how it is met, or one planned
 * improvement with its steps and progress.
 */
data class QAModel(
    @JvmField var code: String = "",
    @JvmField var informed: String = "",
    @JvmField var embedded: String = "",
    @JvmField var shaped: String = "",
    @JvmField var standard: String = "",
    @JvmField var identifiedIssue: String = "",
    @JvmField var outcome: String = "",
    @JvmField var priority: String = "",
    @JvmField var steps: String = "",
    @JvmField var measure: String = "",
    @JvmField var byWhen: String = "",
    @JvmField var progressNotes: String = ""
) : BaseModel()
