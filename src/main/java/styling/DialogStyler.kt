package styling

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

object DialogStyler {
    /** Lets the dialog's own layout draw its frame: the window's default background is cleared. */
    @JvmStatic
    fun applyStyle(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
