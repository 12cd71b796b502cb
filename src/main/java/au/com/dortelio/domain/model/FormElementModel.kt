package au.com.dortelio.domain.model

/**
 * One element of a built form, or one option of a choice element.
 */
data class FormElementModel(
    @JvmField var type: String = "",
    @JvmField var label: String = "",
    @JvmField var value: String = "",
    @JvmField var placeholder: String = "",
    @JvmField var singleSelect: Boolean = false,
    @JvmField var checked: Boolean = false,
    @JvmField var options: List<FormElementModel> = ArrayList()
) : BaseModel()
