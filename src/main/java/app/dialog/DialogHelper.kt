package app.dialog

import android.app.Dialog

/**
 * Clears the window background, so only the dialog layout's own rounded background shows.
 */
fun Dialog.makeSceenTransparent() {
    window?.setBackgroundDrawableResource(android.R.color.transparent)
}

object DialogHelper {
    /** Readies a built dialog before it is shown: its window background is made transparent. */
    @JvmStatic
    fun prepare(dialog: Dialog) = dialog.makeSceenTransparent()
}
