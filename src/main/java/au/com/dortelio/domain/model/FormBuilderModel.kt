package au.com.dortelio.domain.model

/**
 * A form built by the centre, with its elements and the children it is for. childNames lists the
 * names in the order of childIds, comma-separated.
 */
data class FormBuilderModel(
    @JvmField var id: String = "",
    @JvmField var formId: String = "",
    @JvmField var name: String = "",
    @JvmField var title: String = "",
    @JvmField var description: String = "",
    @JvmField var hasSignature: Boolean = false,
    @JvmField var childIds: List<String> = ArrayList(),
    @JvmField var childNames: String = "",
    @JvmField var elements: List<FormElementModel> = ArrayList()
) : BaseModel()
