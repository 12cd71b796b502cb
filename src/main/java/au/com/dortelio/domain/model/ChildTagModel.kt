package au.com.dortelio.domain.model

/**
 * A tag that groups children, shown as a filter chip. isName and isColor are the label and colour
 * of the tag in the attendance filter.
 */
data class ChildTagModel @JvmOverloads constructor(
    @JvmField var id: String = "",
    @JvmField var name: String = "",
    @JvmField var isName: String = "",
    @JvmField var isColor: String = ""
) : BaseModel(), Cloneable {
    public override fun clone(): Any = super.clone()
}
