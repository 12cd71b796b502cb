package au.com.dortelio.domain.model

/**
 * The questions a document asks its reader to answer.
 */
data class DocumentQuestionModel(
    @JvmField var question1: String? = null,
    @JvmField var question2: String? = null,
    @JvmField var question3: String? = null,
    @JvmField var question4: String? = null,
    @JvmField var question5: String? = null
) : BaseModel()
