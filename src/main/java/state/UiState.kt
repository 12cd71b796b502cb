package state

/**
 * What a screen shows: a load in progress, an error (a string resource or a message) or the loaded
 * data. A handled state is one the observers skip, such as the starting value of a state flow.
 */
data class UiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val isHandled: Boolean = false,
    @JvmField val errorRes: Int? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val data: Any? = null,
) {
    /**
     * The Java form of the defaults: each set bit of mask (1 for isLoading up to 16 for data)
     * takes the default instead of the argument, e.g. mask 29 keeps only isHandled.
     */
    constructor(isLoading: Boolean, isHandled: Boolean, errorRes: Int?, errorMessage: String?, data: Any?, mask: Int) : this(
        isLoading && (mask and 1) == 0,
        isHandled && (mask and 2) == 0,
        if ((mask and 4) != 0) null else errorRes,
        if ((mask and 8) != 0) null else errorMessage,
        if ((mask and 16) != 0) null else data,
    )
}
