package sheets

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A dialog that slides up from the bottom of the screen; its close button dismisses it. */
open class BottomDialog(context: Context) : BottomSheetDialog(context)
