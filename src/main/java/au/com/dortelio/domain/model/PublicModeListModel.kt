package au.com.dortelio.domain.model

/**
 * An entry of the public-mode home menu: its icon and its title, both resources.
 */
data class PublicModeListModel(
    @JvmField var drawableRes: Int = 0,
    @JvmField var title: Int = 0
)
